package app.ads;

import android.content.Context;

import ads.client.AdServiceLocator;

/**
 * Reports an exception the ad client caught at one of its entry points, under the name of that
 * entry point; one reporter serves the process.
 */
public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance(Context context) {
        return INSTANCE;
    }

    public final void report(Throwable error, String where) {
        AdLog.error("Error in " + where + ".", error);
    }

    /** Reports the exception with the given probability (0 to 1), so frequent ones stay few. */
    public final void reportSampled(Throwable error, String where, float rate) {
        if (AdServiceLocator.getRandom().nextFloat() < rate) {
            report(error, where);
        }
    }
}
