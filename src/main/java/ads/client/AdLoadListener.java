package ads.client;

import app.ads.AppOpenAd;
import app.ads.BinderBase;

/**
 * Told how the load of an app-open ad ended: the loaded ad, or the error (or error code) that ended
 * it. The ad manager gets it through {@link AdServiceProxy#setCallback}.
 */
public abstract class AdLoadListener extends BinderBase {

    public AdLoadListener() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    public abstract void onAdLoaded(AppOpenAd ad);

    public abstract void onAdResult(AdErrorParcel error);

    public abstract void onAdError(int code);
}
