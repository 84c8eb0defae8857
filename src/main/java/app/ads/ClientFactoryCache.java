/*
 * Caches one ClientWrapper per ClientSpec, creating its pool manager, request queue and wrapper on
 * the first request for that spec.
 */
package app.ads;

import android.content.Context;

import java.util.HashMap;

public final class ClientFactoryCache {
    public final HashMap factories = new HashMap();

    public final ClientWrapper getOrCreateClient(ClientSpec spec, Context context,
            ReleasableHolder releasableHolder, EventQueue eventQueue) {
        // Lookup relies on ClientSpec's equals and hashCode. On a hit, the context, holder and
        // queue arguments are ignored.
        ClientWrapper clientFactory = (ClientWrapper) this.factories.get(spec);
        if (clientFactory == null) {
            PoolManager httpClient = new PoolManager(AdConfigParcel.create(spec, context));
            RequestQueue requestQueue = new RequestQueue(httpClient, releasableHolder, eventQueue);
            clientFactory = new ClientWrapper(httpClient, requestQueue);
            this.factories.put(spec, clientFactory);
        }
        return clientFactory;
    }
}
