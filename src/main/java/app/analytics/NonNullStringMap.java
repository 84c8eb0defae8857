/*
 * A string map that silently skips null or empty values and can fill in the standard client-info
 * keys.
 */
package app.analytics;

import java.util.HashMap;

public abstract class NonNullStringMap extends HashMap<String, String> {
    @Override
    public String put(String key, String value) {
        // A skipped put leaves any earlier value for the key in place and returns null.
        if (SdkInfo.isEmptyOrNull(value)) {
            return null;
        } else {
            return super.put(key, value);
        }
    }

    /** Adds the app and device the request comes from. */
    public void addClientInfo(ClientInfo info) {
        put("i", info.packageName);
        put("av", info.appVersion);
        put("ab", info.abi);
        put("p", info.platform);
        put("ma", info.manufacturer);
        put("br", info.brand);
        put("mo", info.model);
        put("v", info.osVersion);
        put("pr", info.product);
        put("de", info.device);
    }
}
