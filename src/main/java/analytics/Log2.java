package analytics;

import android.util.Log;

/** Logging for code that has no Analytics at hand. */
public final class Log2 {

    public static void logWarning(String message, Object param) {
        String tag = AnalyticsConfig.logTag.getValue();
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message + ": " + param);
        }
    }
}
