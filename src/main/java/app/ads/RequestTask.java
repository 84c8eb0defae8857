/*
 * Runs one ad request. It fills the request builder with the media config and extras, then sets up
 * a component from the services with the built request, the settings and the result listener. It
 * then loads and renders through that component's loader and returns the render future.
 */
package app.ads;

import android.os.Bundle;

public final class RequestTask extends BaseTask {

    public final AppServices services;
    public final AdRequestBuilder3 requestBuilder;
    public final ResultListener resultListener;
    public final AppSettings settings;

    public RequestTask(AppServices services, AdRequestBuilder3 requestBuilder, ResultListener resultListener, AppSettings settings) {
        this.services = services;
        this.requestBuilder = requestBuilder;
        this.resultListener = resultListener;
        this.settings = settings;
    }

    @Override
    public final ListenableFuture executeRequest(MediaConfig mediaConfig, Bundle bundle) {
        RequestComponent component = this.services.getComponent();
        // The builder is a field, so each call overwrites the ad request and extras left by the
        // previous call.
        AdRequestBuilder3 builder = this.requestBuilder;
        builder.setAdRequest(mediaConfig);
        builder.setExtras(bundle);
        component.setRequest(builder.build());
        component.setCallback(this.settings);
        component.setListener(this.resultListener);
        // The loader is fetched only after the request, callback and listener are set on the
        // component.
        CachedResourceLoader loader = component.getLoaderHolder().get();
        // The loader loads (preloaded input or the server transaction) and renders what it got.
        return loader.render(loader.load());
    }
}
