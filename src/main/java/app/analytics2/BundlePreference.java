/*
 * Persists a Bundle under one preferences key and reads it back lazily, once. Only String, Long
 * and Double values survive a round trip, each stored as its string form with a one-letter type
 * tag. getValue and setValue share the cached Bundle and the loaded flag: after setValue, getValue
 * returns the bundle just set and never rereads preferences.
 */
package app.analytics2;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Bundle of string, long and double values kept in preferences as a JSON array of
 * {n: name, v: value, t: s|l|d}.
 */
public final class BundlePreference {
    public final MeasurementPreferences store;
    public final String key;
    /**
     * Stays false until the first getValue or setValue, so the first getValue parses preferences
     * and later calls return cachedValue.
     */
    public boolean loaded;
    public Bundle cachedValue;

    public BundlePreference(MeasurementPreferences store, String key, Bundle defaultValue) {
        this.store = store;
        this.key = key;
        this.cachedValue = new Bundle();
    }

    public final Bundle getValue() {
        if (!loaded) {
            // This is set before parsing, so a malformed stored value is logged once and is not
            // parsed again on later calls.
            loaded = true;
            String json = store.getPreferences().getString(key, null);
            Bundle bundle = new Bundle();
            if (json != null) {
                try {
                    JSONArray array = new JSONArray(json);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject entry = array.getJSONObject(i);
                        String name = entry.getString("n");
                        String type = entry.getString("t");
                        // Example: {"n":"count","v":"5","t":"l"} becomes putLong("count", 5), and
                        // {"n":"r","v":"1.5","t":"d"} becomes putDouble("r", 1.5).
                        if ("s".equals(type)) {
                            bundle.putString(name, entry.getString("v"));
                        } else if ("l".equals(type)) {
                            bundle.putLong(name, Long.parseLong(entry.getString("v")));
                        } else if ("d".equals(type)) {
                            bundle.putDouble(name, Double.parseDouble(entry.getString("v")));
                        } else {
                            store.module.getLogger().getErrorLogger().log("Unrecognized persisted bundle type. Type", type);
                        }
                    }
                } catch (JSONException | NumberFormatException bad) {
                    // Entries read before the bad one stay in the bundle, so a partly corrupt
                    // array still yields its earlier values.
                    store.module.getLogger().getErrorLogger().log("Error loading bundle from storage");
                }
            }
            cachedValue = bundle;
        }
        return cachedValue;
    }

    public final void setValue(Bundle value) {
        // A null value is treated as empty, so it removes the key rather than storing an empty
        // array.
        Bundle bundle = value == null ? new Bundle() : value;
        SharedPreferences.Editor editor = store.getPreferences().edit();
        if (bundle.size() == 0) {
            editor.remove(key);
        } else {
            JSONArray array = new JSONArray();
            for (String name : bundle.keySet()) {
                Object item = bundle.get(name);
                if (item == null) {
                    continue;
                }
                try {
                    JSONObject entry = new JSONObject();
                    entry.put("n", name);
                    // Every value goes in as its string form; the tag chosen below tells getValue
                    // which parser restores it.
                    entry.put("v", String.valueOf(item));
                    if (item instanceof String) {
                        entry.put("t", "s");
                    } else if (item instanceof Long) {
                        entry.put("t", "l");
                    } else if (item instanceof Double) {
                        entry.put("t", "d");
                    } else {
                        // Other types, such as Integer or Boolean, are logged and left out of the
                        // stored array.
                        store.module.getLogger().getErrorLogger().log("Cannot serialize bundle value to SharedPreferences. Type", item.getClass());
                        continue;
                    }
                    array.put(entry);
                } catch (JSONException bad) {
                    store.module.getLogger().getErrorLogger().log("Cannot serialize bundle value to SharedPreferences", bad);
                }
            }
            editor.putString(key, array.toString());
        }
        editor.apply();
        // The cache holds the given Bundle object itself, including any entries skipped above, so
        // those stay readable here though they are not in preferences.
        cachedValue = bundle;
        loaded = true;
    }
}
