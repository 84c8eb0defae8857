package app.ads;

import android.content.Context;
import android.os.Bundle;

public final class SessionContext {
    public final Context context;
    public final MediaConfig mediaConfig;
    public final Bundle extras;
    public final SessionInfo sessionInfo;

    /**
     * The marker is not used.
     */
    public SessionContext(SessionContextBuilder builder, SessionContextMarker marker) {
        this.context = SessionContextBuilder.getContext(builder);
        this.mediaConfig = SessionContextBuilder.getMediaConfig(builder);
        this.extras = SessionContextBuilder.getExtras(builder);
        this.sessionInfo = SessionContextBuilder.getSessionInfo(builder);
    }

    public final SessionInfo getSessionInfo() {
        return this.sessionInfo;
    }

    /**
     * The argument is ignored; the stored context is always returned.
     */
    public final Context resolveContext(Context context) {
        return this.context;
    }

    public final SessionContextBuilder toBuilder() {
        // sessionInfo is not copied, so a context rebuilt from this builder lacks it unless it is
        // set again.
        SessionContextBuilder builder = new SessionContextBuilder();
        builder.setContext(this.context);
        builder.setMediaConfig(this.mediaConfig);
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
