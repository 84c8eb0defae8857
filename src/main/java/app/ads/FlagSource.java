package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The flag store: once initialized with a context, a flag reads its value from the flag
 * preferences ({@link FlagsPrefs}); before that, and for a flag with no stored value, it reads its
 * default.
 */
public final class FlagSource {
    private volatile SharedPreferences prefs;

    public void initialize(Context context) {
        prefs = FlagsPrefs.getPrefs(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** Whether initialize has given the store its preferences. */
    public boolean isInitialized() {
        return prefs != null;
    }

    public Object get(Flag flag) {
        SharedPreferences current = prefs;
        return current == null ? flag.getDefaultValue() : flag.read(current);
    }
}
