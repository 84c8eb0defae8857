package app.util;

import android.content.Context;
import android.util.Log;

import app.common.Preconditions;

/**
 * Utilities for crash reporting.
 */
public final class CrashUtils {

    /**
     * Each prefix ends in a dot, so "java." matches "java.util" but not "javax.net".
     */
    public static final String[] SYSTEM_PACKAGE_PREFIXES = {
            "android.",
            "com.android.",
            "dalvik.",
            "java.",
            "javax.",
    };

    /**
     * Checks that the context and the throwable are not null. A failed check is logged, not thrown.
     *
     * @param context The Context to check.
     * @param throwable The Throwable to check.
     * @return always false.
     */
    public static boolean addToDropBox(Context context, Throwable throwable) {
        // A failed check is only logged.
        try {
            // A failing check is caught and logged, never rethrown. The method returns false
            // whether or not the checks pass.
            Preconditions.checkNotNullRef(context);
            Preconditions.checkNotNullRef(throwable);
        } catch (Exception ignorable) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", ignorable);
        }

        return false;
    }
}
