package ads.client;

import app.ads.BinderBase;

/**
 * The banner's ad listener as its ad manager calls it (IAdListener): hands each event on to the
 * banner's AdStateListener.
 */
public final class AdStateCallback extends BinderBase implements AdEventListener {
    public final AdStateListener listener;

    public AdStateCallback(AdStateListener listener) {
        super("com.google.android.gms.ads.internal.client.IAdListener");
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        this.listener.onAdClicked();
    }

    @Override
    public final void onAdClosed() {
        this.listener.onAdClosed();
    }

    @Override
    public final void onAdImpression() {
        this.listener.onAdImpression();
    }

    @Override
    public final void onAdLoaded() {
        this.listener.onAdLoaded();
    }

    @Override
    public final void onAdFailedToLoadWithError(AdErrorParcel error) {
        this.listener.onAdFailedToLoad(error.toAdError());
    }

    @Override
    public final void onAdOpened() {
        this.listener.onAdOpened();
    }

    /** The code alone says less than the error that follows it, so it is not handed on. */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public final void onAdSwipeClicked() {
        this.listener.onAdClicked();
    }
}
