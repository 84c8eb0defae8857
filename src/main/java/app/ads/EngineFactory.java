/*
 * Builds a ValueBundle for a named adapter looked up in the adapter registry. Each call pairs the
 * adapter with a new AdapterStatus.
 */
package app.ads;

import org.json.JSONObject;

public final class EngineFactory implements MediationLoader {
    public final RtbAdapterCache registry;

    public EngineFactory(RtbAdapterCache adapterRegistry) {
        this.registry = adapterRegistry;
    }

    @Override
    public final ValueBundle create(String str, JSONObject config) {
        MediationAdapterService mediationAdapterService = this.registry.get(str);
        // Names with no registered adapter yield null rather than an exception, so callers must
        // check for it.
        if (mediationAdapterService == null) {
            return null;
        }
        AdapterStatus adapterStatus = new AdapterStatus();
        return new ValueBundle(mediationAdapterService, adapterStatus, str);
    }
}
