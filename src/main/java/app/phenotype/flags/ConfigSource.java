package app.phenotype.flags;

import android.content.Context;
import android.net.Uri;

/**
 * The services app's global settings, read by key from its settings provider; empty when that
 * provider is not the services app's.
 */
public final class ConfigSource {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gms.settings/values");
    public static ConfigSource instance;

    public final StringValue values;

    public ConfigSource(StringValue values) {
        this.values = values;
    }

    public static synchronized ConfigSource parseValue(Context context) {
        if (instance == null) {
            instance = new ConfigSource(UriChecker.isAllowed(context, CONTENT_URI)
                    ? ContentProviderConfigLoader.getInstance(context.getContentResolver(), CONTENT_URI) : null);
        }
        return instance;
    }

    public String getString(String key) {
        Object value = values == null ? null : values.getString(key);
        return value == null ? null : value.toString();
    }

    public static synchronized void clearAll() {
        instance = null;
    }
}
