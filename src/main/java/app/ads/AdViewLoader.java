/*
 * Handles requests that carry inline ad content. canHandle accepts a request only when its
 * inlineSource and that source's content are non-null. handle then works on the stored executor:
 * it builds a sized web view, creates a renderer around it, attaches a close listener, and loads
 * the inline url and content, turning the loaded view into a rendered ad.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;
import ads.client.AdSizeHolder;

public final class AdViewLoader implements RequestHandler {
    public final Executor executor;
    public final BannerComponentFactory renderer;
    public final RequestFactory viewFactory;
    public final Context context;

    public AdViewLoader(BannerComponentFactory renderer, Context context, Executor executor, RequestFactory viewFactory) {
        this.context = context;
        this.renderer = renderer;
        this.executor = executor;
        this.viewFactory = viewFactory;
    }

    @Override
    public final boolean canHandle(ServerTransaction an_service_client, AdConfiguration an_ads_metadata) {
        InlineAdSource an_autogenic_request = an_ads_metadata.inlineSource;
        return an_autogenic_request != null && an_autogenic_request.content != null;
    }

    @Override
    public final ListenableFuture handle(ServerTransaction an_service_client, AdConfiguration an_ads_metadata) {
        // Chaining from an already completed null future makes the whole build run on
        // this.executor rather than on the calling thread.
        return FutureUtil.transformAsync(FutureUtil.immediateFuture((Object) null), unused -> {
            AdSizeHolder adSize = AdSizes.fromSizes(this.context, an_ads_metadata.adSizes);
            AdWebView adWebView = this.viewFactory.buildCall(adSize, an_ads_metadata, an_service_client.response.config);
            AdRenderer adRenderer = this.renderer.create(new AdapterRequest(an_service_client, an_ads_metadata, null),
                    new AdSlotHolder((View) adWebView, adWebView, AdSizes.resolve(adSize),
                            an_ads_metadata.renderMode, an_ads_metadata.isOverlay, an_ads_metadata.isFluid));

            adRenderer.getViewBinder().bind(adWebView, false, null);
            adRenderer.getListeners().addListener(new OverlayCloseListener(adWebView), AdExecutors.UTILITY_EXECUTOR);

            adRenderer.getViewBinder();
            // inlineSource is dereferenced without a check, so handle relies on canHandle having
            // accepted the request.
            InlineAdSource adRequest = an_ads_metadata.inlineSource;
            // The returned future completes only after the content load finishes; its result then
            // maps through RenderedAdFunction on the utility executor.
            return FutureUtil.transform(
                AdViewInitializer.loadAsync(adWebView, adRequest.url, adRequest.content),
                new RenderedAdFunction(adRenderer), AdExecutors.UTILITY_EXECUTOR
            );
        }, this.executor);
    }
}
