package app.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A component's keyed map of providers: get gives each key's provider, in the order they were put. */
public final class ProviderMap implements Provider2 {
    public final Map<Object, Provider2> providers;

    public ProviderMap(Map<Object, Provider2> providers, BuilderToken token) {
        this.providers = Collections.unmodifiableMap(new LinkedHashMap<>(providers));
    }

    @Override
    public final Map<Object, Provider2> get() {
        return providers;
    }
}
