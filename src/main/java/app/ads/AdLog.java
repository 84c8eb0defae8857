package app.ads;

import android.util.Log;

import java.util.regex.Pattern;

/**
 * The ad client's logger: every level writes under the "Ads" tag when that level is loggable.
 */
public class AdLog {
    public static final String TAG = "Ads";

    /** Splits a long message into parts of at most 4000 characters, the most one log line holds. */
    public static final Pattern LINE_SPLITTER = Pattern.compile("(?<=\\G.{4000})", Pattern.DOTALL);

    /** Warnings and errors are always loggable; lower levels when the tag is set to them. */
    public static boolean isLoggable(int level) {
        return level >= Log.WARN || Log.isLoggable(TAG, level);
    }

    public static void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public static void info(String message) {
        if (isLoggable(Log.INFO)) {
            Log.i(TAG, message);
        }
    }

    public static void warn(String message) {
        if (isLoggable(Log.WARN)) {
            Log.w(TAG, message);
        }
    }

    public static void warn(String message, Throwable error) {
        if (isLoggable(Log.WARN)) {
            Log.w(TAG, message, error);
        }
    }

    public static void error(String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e(TAG, message);
        }
    }

    public static void error(String message, Throwable error) {
        if (isLoggable(Log.ERROR)) {
            Log.e(TAG, message, error);
        }
    }
}
