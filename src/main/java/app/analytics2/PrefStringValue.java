/*
 * Caches one string preference: the first getValue reads it from the store, using the default when
 * the key is absent, and setValue writes through and replaces the cache.
 */
package app.analytics2;

import android.content.SharedPreferences;

import app.common.Preconditions;

public final class PrefStringValue {
    public final String key;
    public final MeasurementPreferences store;
    public boolean loaded;
    public String cachedValue;
    private final String defaultValue;

    public PrefStringValue(MeasurementPreferences store, String key, String defaultValue) {
        this.store = store;
        Preconditions.checkNonEmptyString(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final String getValue() {
        // The separate loaded flag keeps a null result from being read from the store again on
        // every call.
        if (!loaded) {
            loaded = true;
            cachedValue = store.getPreferences().getString(key, defaultValue);
        }
        return cachedValue;
    }

    public final void setValue(String value) {
        final SharedPreferences.Editor editor = store.getPreferences().edit();
        editor.putString(key, value);
        editor.apply();
        cachedValue = value;
    }
}
