package app.analytics2;

import android.content.SharedPreferences;

import app.common.Preconditions;

/**
 * A long value stored in SharedPreferences, cached after the first read.
 */
public final class PreferenceLong {

  public final long defaultValue;
  // The preferences this value is read from and written to
  public final MeasurementPreferences prefs;
  // Preference key
  public final String key;
  // Whether cachedValue has been loaded
  public boolean loaded;
  // Cache
  public long cachedValue;

  public PreferenceLong(MeasurementPreferences prefs, String key, long defaultValue) {
    this.prefs = prefs;
    // Empty keys are rejected here.
    Preconditions.checkNonEmptyString(key);
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public final long getValue() {
    // Preferences are read at most once; later calls return the cache.
    if (!loaded) {
      loaded = true;
      cachedValue = prefs.getPreferences().getLong(key, defaultValue);
    }
    return cachedValue;
  }

  public final void setValue(long l) {
    SharedPreferences.Editor edit = prefs.getPreferences().edit();
    edit.putLong(key, l);
    // apply() writes to disk asynchronously. The cache is updated right away.
    edit.apply();
    cachedValue = l;
  }
}
