/*
 * Snapshot of a request builder's context, media config, extras and ad size, taken once at
 * construction. toBuilder rebuilds a builder from the snapshot, and the getters return the stored
 * values.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

public final class SessionContext {
    public final Context context;
    public final MediaConfig mediaConfig;
    public final Bundle extras;
    public final AdSize sessionInfo;

    public SessionContext(AdRequestBuilder3 builder, SessionContextMarker marker) {
        this.context = AdRequestBuilder3.getContext(builder);
        this.mediaConfig = AdRequestBuilder3.getAdRequest(builder);
        this.extras = AdRequestBuilder3.getExtras(builder);
        this.sessionInfo = AdRequestBuilder3.getAdSize(builder);
    }

    public final AdSize getSessionInfo() {
        return this.sessionInfo;
    }

    /**
     * The argument is ignored, and the context stored at construction is always returned.
     */
    public final Context resolveContext(Context context) {
        return this.context;
    }

    /**
     * The new builder gets context, request and extras but not the ad size, so a builder made this
     * way carries no AdSize from the snapshot.
     */
    public final AdRequestBuilder3 toBuilder() {
        AdRequestBuilder3 builder = new AdRequestBuilder3();
        builder.setContext(this.context);
        builder.setAdRequest(this.mediaConfig);
        builder.setExtras(this.extras);
        return builder;
    }

    public final MediaConfig getMediaConfig() {
        return this.mediaConfig;
    }

    public final Bundle getExtras() {
        return this.extras;
    }
}
