/*
 * Stores and reads a Long flag value under getKey(), falling back to the superclass default when
 * JSON, preferences or a bundle lack the entry.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Long-valued flag read from shared preferences, JSON or a bundle.
 */
public final class LongFlag
        extends Flag {

    public LongFlag(
            int moduleId,
            String key,
            Long defaultValue) {
        // The first argument is ignored; 1 is always passed on.
        super(1, key, defaultValue, null);
    }

    @Override
    public void save(SharedPreferences.Editor editor, Object value) {
        // The value must be a Long; any other type fails the cast with ClassCastException.
        editor.putLong(getKey(), (Long) value);
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optLong(getKey(), (Long) getDefaultValue());
    }

    @Override
    public Object read(SharedPreferences prefs) {
        return prefs.getLong(getKey(), (Long) getDefaultValue());
    }

    public Object readFromBundle(Bundle bundle) {
        // Bundle keys carry a fixed prefix before the flag key. containsKey is checked first
        // because Bundle.getLong alone returns 0 rather than the default for a missing key.
        String key = "com.google.android.gms.ads.flag.".concat(getKey());
        return bundle.containsKey(key) ? Long.valueOf(bundle.getLong(key)) : (Long) getDefaultValue();
    }
}
