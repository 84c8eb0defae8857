package app.ads;

import android.media.metrics.LogSessionId;

/** Holds a media metrics log session id (API 31 and above). */
public final class LogSessionHolder {
    public static final LogSessionHolder DEFAULT = new LogSessionHolder(LogSessionId.LOG_SESSION_ID_NONE);
    public final LogSessionId logSessionId;

    public LogSessionHolder(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
