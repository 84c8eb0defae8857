/*
 * Collects ad loader settings and splits them between two builders. Request options (ad unit,
 * targeting, content, result and layout options, extras, ad size) go to requestBuilder. Event
 * handlers, cache, transport, signal listener and handler, and the fallback go to eventBuilder.
 * build() builds the event settings first, copies their available types and template names into
 * the request builder, and sets a default ad size when none was given. It then hands the context,
 * services, request builder, settings and listener to a new AdLoaderImpl. The setters may be
 * called in any order before build.
 */
package app.ads;

import android.content.Context;

import ads.client.AdEventListener;
import ads.client.AdLoader;
import ads.client.AdLoaderBuilderBase;
import ads.client.AdOpenListener;
import ads.client.AdSizeHolder;

public final class AdLoaderBuilder2 extends AdLoaderBuilderBase {

    /**
     * Listener handed to the built loader; it stays null if setListener was never called.
     */
    public AdEventListener listener;
    public final AdRequestBuilder2 requestBuilder = new AdRequestBuilder2();
    public final SignalBuilder eventBuilder = new SignalBuilder();
    public final AppServices loader;
    public final Context context;
    
    public AdLoaderBuilder2(AppServices u, Context context, String adUnitId) {
        this.loader = u;
        // The ad unit ID is the only request value set at construction; every other value comes
        // through the setters.
        this.requestBuilder.setAdUnitId(adUnitId);
        this.context = context;
    }

    @Override
    public final void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void addHandler(String templateId, AdEventCallback listener, ISignalService signalService) {
        this.eventBuilder.addHandler(templateId, listener, signalService);
    }

    @Override
    public final void setCache(AdCacheCallback authenticated) {
        this.eventBuilder.setCache(authenticated);
    }

    @Override
    public final void setTransport(Transport analyticsData) {
        this.eventBuilder.setTransport(analyticsData);
    }

    @Override
    public final void setTargeting(ResponseInfoHolder.Targeting targeting) {
        this.requestBuilder.setTargeting(targeting);
    }

    @Override
    public final void setSignalListener(SignalListener uninstallReceivers) {
        this.eventBuilder.setListener(uninstallReceivers);
    }

    @Override
    public final void setHandler(SignalHandler iBackendConverters) {
        this.eventBuilder.setHandler(iBackendConverters);
    }

    @Override
    public final void setContentOptions(ResponseInfoHolder.ContentOptions contentOptions) {
        this.requestBuilder.setContentOptions(contentOptions);
    }

    @Override
    public final void setResultOptions(AdOpenListener videoOptions) {
        this.requestBuilder.setResultOptions(videoOptions);
    }

    @Override
    public final void setLayoutOptions(LayoutOptions adChoicesOptions) {
        this.requestBuilder.setLayoutOptions(adChoicesOptions);
    }

    @Override
    public final void setExtras(ParcelableRequestInfo extrasBundle) {
        this.requestBuilder.setExtras(extrasBundle);
    }

    /**
     * The two arguments go to different builders: the fallback to the event side and its size to
     * the request side.
     */
    @Override
    public final void setFallback(SignalFallback customRenderedAd, AdSizeHolder customRenderedAdSize) {
        this.eventBuilder.setFallback(customRenderedAd);
        this.requestBuilder.setAdSize(customRenderedAdSize);
    }

    @Override
    public final AdLoader build() {
        AdSettings2 settings;
        SignalBuilder aux;
        AdRequestBuilder2 aux1;
        aux = this.eventBuilder;
        // The event settings must be built before the request builder is finished, because their
        // types and template names are copied into it.
        settings = aux.build();
        aux1 = this.requestBuilder;
        aux1.setCategories(settings.getAvailableTypes());

        aux1 = this.requestBuilder;
        // Test device IDs are taken from the settings' template names.
        aux1.setTestDeviceIds(settings.getTemplateNames());

        aux1 = this.requestBuilder;
        // Fall back to the default ad size when none was set.
        if (aux1.getAdSizeValue() == null) {
            aux1.setAdSize(AdSizeHolder.createDefault());
        }
        return new AdLoaderImpl(this.context, this.loader, this.requestBuilder, settings, this.listener);
    }
}
