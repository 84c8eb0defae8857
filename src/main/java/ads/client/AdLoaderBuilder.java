package ads.client;

import app.ads.AdEventCallback;
import app.ads.CustomFormatListener;
import app.ads.IAdCallback;
import app.ads.ISignalService;
import app.ads.InstreamAdListener;
import app.ads.NativeAdListener;
import app.ads.ParcelableRequestInfo;
import app.ads.PublisherViewListener;
import app.ads.UnifiedNativeListener;
import options.LoaderOptions;
import options.ViewOptions;

/**
 * This builder keeps only the ad listener. Every other setter drops its argument, so loaders built
 * here see none of those settings.
 */
public final class AdLoaderBuilder extends AdLoaderBuilderStub {
    public AdEventListener listener;

    @Override
    public final void setAdListener(AdEventListener adEventListener) {
        this.listener = adEventListener;
    }

    @Override
    public final void addCustomTemplateListener(String str, AdEventCallback adEventCallback, ISignalService iSignalService) {
    }

    @Override
    public final void setUnifiedNativeListener(UnifiedNativeListener unifiedNativeListener) {
    }

    @Override
    public final void setPublisherViewListener(PublisherViewListener publisherViewListener, AdSizeHolder AdSizeHolder) {
    }

    @Override
    public final void setCustomFormatListener(CustomFormatListener customFormatListener) {
    }

    @Override
    public final void setAdCallback(IAdCallback iAdCallback) {
    }

    @Override
    public final void setParcelableRequestInfo(ParcelableRequestInfo parcelableRequestInfo) {
    }

    @Override
    public final void setNativeAdListener(NativeAdListener nativeAdListener) {
    }

    @Override
    public final void setLoaderOptions(LoaderOptions loaderOptions) {
    }

    @Override
    public final void setViewOptions(ViewOptions viewOptions) {
    }

    @Override
    public final void setInstreamAdListener(InstreamAdListener instreamAdListener) {
    }

    @Override
    public final void setAdOpenListener(AdOpenListener adOpenListener) {
    }

    /**
     * buildLoader and createAdLoader do the same thing. Each call returns a new AdLoaderImpl given
     * this builder.
     */
    public final AdLoader buildLoader() {
        return new AdLoaderImpl(this, null);
    }

    @Override
    public final AdLoader createAdLoader() {
        return new AdLoaderImpl(this, null);
    }

    /**
     * Returns the latest listener passed to setAdListener. It is null until that is called.
     */
    public static AdEventListener getListener(AdLoaderBuilder AdLoaderBuilder) {
        return AdLoaderBuilder.listener;
    }
}
