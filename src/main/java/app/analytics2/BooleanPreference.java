/*
 * Caches one boolean kept in shared preferences under a fixed, non-empty key: getValue reads the
 * store once, falling back to defaultValue, and setValue writes through with an asynchronous apply
 * while updating the cached value.
 */
package app.analytics2;

import android.content.SharedPreferences;

import app.common.Preconditions;

public final class BooleanPreference {
    public final String key;
    public final MeasurementPreferences store;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;

    public BooleanPreference(MeasurementPreferences store, String key, boolean defaultValue) {
        this.store = store;
        Preconditions.checkNonEmptyString(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean newValue) {
        SharedPreferences.Editor editor = this.store.getPreferences().edit();
        editor.putBoolean(this.key, newValue);
        editor.apply();
        this.value = newValue;
    }

    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            // Only the first read hits the store, so later changes made to the same key by other
            // code are not seen here.
            this.value = this.store.getPreferences().getBoolean(this.key, this.defaultValue);
        }

        return this.value;
    }
}
