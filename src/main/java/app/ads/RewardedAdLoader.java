/*
 * Loads an ad by filling the shared request builder with the media config and extras, then
 * assembling a session request with location, priority, listener and schedule. The built request's
 * loader is then loaded and rendered.
 */
package app.ads;

import android.os.Bundle;

public final class RewardedAdLoader extends AdLoaderBase {

    public final AdRequestBuilder3 requestBuilder;
    public final StreamHolder sessionConfig;
    public final AdSession adContext;
    public final AppSettings rewardSettings;

    public RewardedAdLoader(AdSession context, StreamHolder sessionConfig, AdRequestBuilder3 requestBuilder, AppSettings rewardSettings) {
        this.adContext = context;
        this.sessionConfig = sessionConfig;
        this.requestBuilder = requestBuilder;
        this.rewardSettings = rewardSettings;
    }

    @Override
    public final ListenableFuture load(MediaConfig mediaConfig, Bundle bundle) {
        RequestBuilder6 sessionBuilder = adContext.newRequestBuilder();
        // The same builder instance is reused across calls, and each load overwrites its ad
        // request and extras before build() hands it on.
        AdRequestBuilder3 requestBuilderInternal = requestBuilder;
        requestBuilderInternal.setAdRequest(mediaConfig);
        requestBuilderInternal.setExtras(bundle);
        sessionBuilder.setLocation(requestBuilderInternal.build());
        sessionBuilder.setPriority(rewardSettings);
        sessionBuilder.setListener(sessionConfig);
        sessionBuilder.setSchedule(new Schedule(null));
        CachedResourceLoader adLoader = sessionBuilder.build().getLoader();
        // load() runs first and its result is passed to render(), whose future is returned.
        return adLoader.render(adLoader.load());
    }

}
