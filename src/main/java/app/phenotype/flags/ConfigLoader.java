/*
 * Presents one of the app's shared-preferences files as a StringValue source of flag values.
 * getConfigLoader hands out one cached loader per file name from the static LOADERS map. reset
 * empties the map, so the next request for a name opens its preferences again.
 */
package app.phenotype.flags;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Flag values kept in a shared-preferences file of the app, one loader per file name.
 */
public final class ConfigLoader implements StringValue {
    public static final Map<String, ConfigLoader> LOADERS = new HashMap<>();

    public final SharedPreferences preferences;

    public ConfigLoader(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * It shares the class lock with reset, so threads asking for the same name at once get the
     * same loader.
     */
    public static synchronized ConfigLoader getConfigLoader(Context context, String name) {
        ConfigLoader loader = LOADERS.get(name);
        if (loader == null) {
            loader = new ConfigLoader(context.getSharedPreferences(name, Context.MODE_PRIVATE));
            LOADERS.put(name, loader);
        }
        return loader;
    }

    @Override
    public Object getString(String name) {
        // getAll is called on every lookup, so a value written to the preferences shows up on the
        // next lookup. A name that is not stored gives null.
        return preferences.getAll().get(name);
    }

    public static synchronized void reset() {
        LOADERS.clear();
    }
}
