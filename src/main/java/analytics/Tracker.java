/*
 * Base class for the analytics components, sharing one Analytics for its clock, context and
 * logger. Each logging helper fixes an android.util.Log level and hands its arguments to log. The
 * ClockSource logger appends the parameters after the message. For example, logWarnParams("Bad
 * hit", 1, 2, 3) is written as "Bad hit: 1, 2, 3" at WARN, if that tag is loggable.
 */
package analytics;

import android.content.Context;
import android.util.Log;

import app.util.Clock;

/**
 * The base of the analytics components: holds the shared Analytics and logs through its logger.
 */
public class Tracker {
    public final Analytics analytics;

    public Tracker(Analytics analytics) {
        this.analytics = analytics;
    }

    public final Clock getClock() {
        return analytics.getClock();
    }

    public final Context getContext() {
        return analytics.getContext();
    }

    /** Writes through the analytics logger; nothing is written before the logger exists. */
    public void log(int level, String message, Object... params) {
        // Read on every call, because the logger is itself a component and may not exist yet while
        // components are being built.
        ClockSource logger = analytics.getLogger();
        if (logger != null) {
            logger.log(level, message, params);
        }
    }

    public final void logVerbose(String message) {
        log(Log.VERBOSE, message);
    }

    public final void logVerboseParam(String message, Object param) {
        log(Log.VERBOSE, message, param);
    }

    public final void logWarnParam(String message, Object param) {
        log(Log.WARN, message, param);
    }

    public final void logWarnParams(String message, Object first, Object second, Object third) {
        log(Log.WARN, message, first, second, third);
    }

    public final void logErrorParam(String message, Object param) {
        log(Log.ERROR, message, param);
    }

    public final void logErrorParams(String message, Object first, Object second) {
        log(Log.ERROR, message, first, second);
    }
}
