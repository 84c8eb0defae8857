package app.ads;

import android.view.View;

/** Takes a custom adapter's banner: its view is kept on the wrapper and the load reported. */
public final class BannerLoadListener extends CustomAdapterLoadListener {
    public BannerLoadListener(MediationAdapterWrapper wrapper, AdCallbackListener listener) {
        super(wrapper, listener);
    }

    public void onSuccess(View bannerView) {
        wrapper.bannerView = bannerView;
        listener.onAdLoaded();
    }
}
