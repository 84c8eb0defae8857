package app.ads;

import android.content.Context;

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
}
