/*
 * Declares the rewarded ad the app holds as abstract operations: callbacks and listeners for
 * full-screen content, ad metadata, ad events and paid events, options for reward verification,
 * and the load's response info, each left to a subclass.
 */
package rewarded;

import adcore.FullScreenContentCallback;
import adcore.ResponseInfo;
import adsapi.AdMetadataListener;
import android.app.Activity;
import api.PaidEventListener;
import listeners.EventListener;

/** A rewarded ad, as the app holds it. */
public abstract class RewardedAdBase {
    public abstract void setContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, PaidEventListener listener);

    public abstract void setVerificationOptions(VerificationOptions options);

    public abstract ResponseInfo getResponseInfo();

    public abstract void setMetadataListener(AdMetadataListener listener);

    public abstract void setAdListener(EventListener listener);

    public abstract void setModeEnabled(boolean enabled);
}
