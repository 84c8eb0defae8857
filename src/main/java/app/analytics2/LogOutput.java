/*
 * Fixes a level and the redacted and debug flags once, so callers only supply a message and up to
 * three arguments. Each overload forwards to AnalyticsLogger.log and pads the arguments it lacks
 * with null.
 */
package app.analytics2;

/**
 * One output of {@link AnalyticsLogger} at one priority: redacted outputs only queue the record,
 * debug outputs only print it.
 */
public final class LogOutput {
    public final AnalyticsLogger logger;
    public final int level;
    public final boolean redacted;
    public final boolean debug;

    public LogOutput(AnalyticsLogger logger, int level, boolean redacted, boolean debug) {
        this.logger = logger;
        this.level = level;
        this.redacted = redacted;
        this.debug = debug;
    }

    public final void log(String message) {
        logger.log(level, redacted, debug, message, null, null, null);
    }

    /**
     * For example, log("x", a) becomes logger.log(level, redacted, debug, "x", a, null, null).
     */
    public final void log(String message, Object arg) {
        logger.log(level, redacted, debug, message, arg, null, null);
    }

    public final void log(String message, Object arg, Object arg2) {
        logger.log(level, redacted, debug, message, arg, arg2, null);
    }

    public final void log(String message, Object arg, Object arg2, Object arg3) {
        logger.log(level, redacted, debug, message, arg, arg2, arg3);
    }
}
