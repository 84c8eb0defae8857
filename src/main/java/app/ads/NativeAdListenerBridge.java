package app.ads;

import com.google.ads.mediation.AbstractAdViewAdapter;

import adcore.LoadAdError;
import ads.nativead.MediaListener;
import mediation.BannerListener;
import mediation.MediationListener;
import mediation.NativeAdListener;
import mediation.NativeMapperBase;
import nativead.NativeCallbacks;

/**
 * The listener a legacy mediation adapter reports its banner, interstitial or native ad to: each
 * event goes on to the ad client's mediation listener, and a native ad's mapper is kept for it.
 */
public final class NativeAdListenerBridge implements BannerListener, MediationListener, NativeAdListener {
    public final AdCallbackListener listener;
    public NativeMapperBase nativeAdMapper;
    /** The media view of a native custom-template ad; a unified native ad brings none. */
    public MediaListener mediaHolder;

    public NativeAdListenerBridge(AdCallbackListener listener) {
        this.listener = listener;
    }

    public NativeMapperBase getNativeAdMapper() {
        return nativeAdMapper;
    }

    public MediaListener getMediaHolder() {
        return mediaHolder;
    }

    @Override
    public void onAdLoaded(AbstractAdViewAdapter adapter) {
        listener.onAdLoaded();
    }

    @Override
    public void onAdLoaded(AbstractAdViewAdapter adapter, NativeMapperBase mapper) {
        this.nativeAdMapper = mapper;
        listener.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(AbstractAdViewAdapter adapter, LoadAdError error) {
        listener.onAdFailedWithMessage(error.code, error.message);
    }

    @Override
    public void onAdOpened(AbstractAdViewAdapter adapter) {
        listener.onAdOpened();
    }

    @Override
    public void onAdClosed(AbstractAdViewAdapter adapter) {
        listener.onAdClosed();
    }

    @Override
    public void onAdLeftApplication(AbstractAdViewAdapter adapter) {
        listener.onAdLeftApplication();
    }

    /** A click goes to the listener's first call (code 1). */
    @Override
    public void onAdClicked(AbstractAdViewAdapter adapter) {
        listener.onAdRequest();
    }

    @Override
    public void onNativeClick(AbstractAdViewAdapter adapter, NativeCallbacks ad) {
        listener.onAdRequest();
    }

    /** A custom click is handled by the app's custom-click listener, not by the ad client. */
    @Override
    public void onCustomClick(AbstractAdViewAdapter adapter, NativeCallbacks ad, String assetName) {
    }

    @Override
    public void onAdImpression(AbstractAdViewAdapter adapter) {
        listener.onAdImpression();
    }

    @Override
    public void onAppEvent(AbstractAdViewAdapter adapter, String name, String data) {
        listener.onAppEvent(name, data);
    }
}
