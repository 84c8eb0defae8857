package app.analytics;

import java.util.HashMap;

public abstract class NonNullStringMap extends HashMap<String, String> {
    @Override
    public String put(String key, String value) {
        // Null or empty values are dropped, and any existing value for the key stays unchanged.
        if (SdkInfo.isEmptyOrNull(value)) {
            return null;
        } else {
            return super.put(key, value);
        }
    }
}
