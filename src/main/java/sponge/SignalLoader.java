package sponge;

import android.content.Context;

import app.ads.AdsFactoryBase;
import app.ads.RequestTimer;

/** Loads the click-signal engine for one session and reports how long that took. */
public final class SignalLoader {
    public final Context context;
    public final String sessionId;
    public final RequestTimer timer;
    /** The cache flag it is made with; not read: initializeSdk sets the engine up once per process either way. */
    public final boolean useCache;

    public SignalLoader(Context context, String sessionId, RequestTimer timer, boolean useCache) {
        this.context = context;
        this.sessionId = sessionId;
        this.timer = timer;
        this.useCache = useCache;
    }

    /** Sets the engine up for the given mode; true when it is ready. */
    public boolean load(int mode) {
        long start = System.currentTimeMillis();
        try {
            AdsFactoryBase.initializeSdk(context, false);
        } catch (RuntimeException e) {
            timer.onRequestFinished(mode, start, sessionId + ": " + e);
            return false;
        }
        timer.onStepCompleted(mode, start);
        return true;
    }
}
