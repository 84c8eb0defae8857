/*
 * Acts as a local binder for app-open full-screen events. Each of its five events reads the
 * callback field and, if it is set, calls the matching FullScreenContentCallback method.
 */
package ads.client;

import adcore.FullScreenContentCallback;
import app.ads.AppOpenFullScreenCallback;
import app.ads.BinderBase;

/**
 * Forwards the full-screen content events of an app-open ad to the app's callback, once one is
 * attached; each event is dropped while none is.
 */
public final class EventForwarder extends BinderBase implements AppOpenFullScreenCallback {
    /**
     * Set by attachCallback. Passing null stops forwarding, and a later call redirects every event
     * that follows it.
     */
    public FullScreenContentCallback callback;

    public EventForwarder() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback");
    }

    public final void attachCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public final void onAdImpression() {
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public final void onDismissed() {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void onFailedToShow(AdErrorParcel error) {
        // The show failure is converted with toErrorInfo, whereas AdStateCallback converts load
        // failures with toAdError.
        if (callback != null) {
            callback.onAdFailedToShowFullScreenContent(error.toErrorInfo());
        }
    }

    @Override
    public final void onShown() {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
