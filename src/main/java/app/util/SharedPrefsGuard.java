package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Enforces rules for storing data into SharedPreferences.
 */
public class SharedPrefsGuard {
    /**
     * Always throws; world-readable shared preferences are rejected.
     */
    @Deprecated
    public static void rejectWorldReadable(Context context, SharedPreferences.Editor apkEditor, String key) {
        // Throws before the editor is used, so nothing is ever written under the key.
        throw new IllegalStateException("world-readable shared preferences should only be used by apk");
    }
}
