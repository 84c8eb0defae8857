package app.ads;

import android.view.View;

import adcore.AdError;

/** Takes a custom adapter's banner: its view is kept on the wrapper and the load reported. */
public final class BannerLoadListener {
    public final MediationAdapterWrapper wrapper;
    public final AdCallbackListener listener;

    public BannerLoadListener(MediationAdapterWrapper wrapper, AdCallbackListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    public void onSuccess(View bannerView) {
        wrapper.bannerView = bannerView;
        listener.onAdLoaded();
    }

    public void onFailure(AdError error) {
        listener.onAdFailedWithMessage(error.code, error.message);
    }
}
