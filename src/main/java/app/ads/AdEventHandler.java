package app.ads;

import adcore.FullScreenContentCallback;
import api.PaidEventListener;

/**
 * The callback that a rewarded ad is shown with: it holds the app's full-screen content callback
 * and the listener given at show time.
 */
public final class AdEventHandler extends BinderBase implements RewardCallback {
    public FullScreenContentCallback fullScreenCallback;
    public PaidEventListener onPaidEventListener;

    public AdEventHandler() {
        super("app.ads.RewardCallback");
    }

    public void setFullScreenCallback(FullScreenContentCallback callback) {
        this.fullScreenCallback = callback;
    }

    public void setOnPaidEventListener(PaidEventListener listener) {
        this.onPaidEventListener = listener;
    }
}
