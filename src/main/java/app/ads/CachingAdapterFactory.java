/*
 * Keeps one ValueBundle per name. The first request for a name builds its client from the JSON,
 * and later requests return the stored bundle.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CachingAdapterFactory implements MediationLoader {

    public final Context2 clientFactory;
    public final Map cache = new HashMap();

    public CachingAdapterFactory(Context2 clientFactory) {
        this.clientFactory = clientFactory;
    }

    @Override
    public final ValueBundle create(String str, JSONObject jSONObject) throws JsonTypeException {
        ValueBundle bundle;
        // The lookup and the create both run under this object's lock, so a name gets at most one
        // bundle even with concurrent callers. JSON passed for a name that is already stored is
        // ignored.
        synchronized (this) {
            bundle = (ValueBundle) this.cache.get(str);
            if (bundle == null) {
                // If this throws, nothing is put in the cache, so the next call for the name tries
                // again.
                AdClientWrapper adapterClient = this.clientFactory.createAdapter(str, jSONObject);
                bundle = new ValueBundle(adapterClient, new AdEventForwarder(), str);
                this.cache.put(str, bundle);
            }
        }
        return bundle;
    }
}
