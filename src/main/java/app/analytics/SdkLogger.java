/*
 * Writes tagged lines to Android's Log, prefixed with the logger's name and the current thread,
 * but only when the static enabled flag is on and the priority reaches the static logLevel. Both
 * statics are shared by every logger, so changing them affects all instances.
 */
package app.analytics;

import android.util.Log;

public class SdkLogger {
    public static boolean enabled;
    public static int logLevel = Log.ERROR;

    public final String tag;
    public final String name;

    public SdkLogger(String name) {
        this.tag = "Singular";
        this.name = name;
    }

    public static String getThreadName() { return String.format("%s", Thread.currentThread().getName()); }
    public static SdkLogger create(String name) {
        return new SdkLogger(name);
    }

    public String formatMessage(String message) {
        return String.format("%s [%s] - %s", name, getThreadName(), message);
    }

    public boolean isDebugEnabled() {
        return isLoggable(Log.DEBUG);
    }

    public boolean isLoggable(int priority) {
        // With the default logLevel of Log.ERROR, debug and info calls are dropped; error calls
        // pass only once enabled is true, which it is not by default.
        return enabled && logLevel <= priority;
    }

    public int logDebug(String message) {
        return isLoggable(Log.DEBUG) ? Log.d("Singular", formatMessage(message)) : 0;
    }

    public int logDebugFormat(String format, Object... args) {
        // Formatting happens only after the level check, so suppressed calls skip String.format
        // entirely.
        return isLoggable(Log.DEBUG) ? Log.d("Singular", formatMessage(String.format(format, args))) : 0;
    }

    public int logError(String errorMessage) {
        return isLoggable(Log.ERROR) ? Log.e("Singular", formatMessage(errorMessage)) : 0;
    }

    public int logErrorFormat(String format, Object... args) {
        return isLoggable(Log.ERROR) ? Log.e("Singular", formatMessage(String.format(format, args))) : 0;
    }

    public int logErrorWithException(String errorMessage, Throwable tr) {
        return isLoggable(Log.ERROR) ? Log.e("Singular", formatMessage(errorMessage), tr) : 0;
    }

    public int logInfo(String message) {
        return isLoggable(Log.INFO) ? Log.i("Singular", formatMessage(message)) : 0;
    }
}
