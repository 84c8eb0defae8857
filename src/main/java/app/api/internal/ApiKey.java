/*
 * Value key for a connection. equals compares api, options and the attribution tag through
 * ObjectHelper.objectsEqual. The hash over the same three fields is computed once at construction
 * and returned by hashCode.
 */
package app.api.internal;

import app.api.Api;
import app.common.ObjectHelper;

/**
 * Identifies the clients of one API with one set of options and one attribution tag; the
 * connection manager keeps one ApiManager per key.
 */
public final class ApiKey<O extends Api.ApiOptions> {
    public final Api<O> api;
    public final O options;
    public final String attributionTag;
    public final int hash;

    public ApiKey(Api<O> api, O options, String attributionTag) {
        this.api = api;
        this.options = options;
        this.attributionTag = attributionTag;
        // Caching the hash relies on the three fields being final. options must also keep its own
        // hash unchanged after the key is made, or map lookups by this key would miss.
        this.hash = ObjectHelper.hashAll(api, options, attributionTag);
    }

    public static <O extends Api.ApiOptions> ApiKey<O> create(Api<O> api, O options, String attributionTag) {
        return new ApiKey<>(api, options, attributionTag);
    }

    public String getApiName() {
        return api.getName();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> key = (ApiKey<?>) other;
        return ObjectHelper.objectsEqual(api, key.api)
                && ObjectHelper.objectsEqual(options, key.options)
                && ObjectHelper.objectsEqual(attributionTag, key.attributionTag);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
