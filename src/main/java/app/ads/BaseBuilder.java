package app.ads;

import java.util.LinkedHashMap;

/** Collects the providers of a keyed component map, in the order they are put, for its ProviderMap. */
public class BaseBuilder {
    public final LinkedHashMap<Object, Provider2> entries;

    public BaseBuilder(int size) {
        this.entries = new LinkedHashMap<>(size);
    }

    /** A key put twice is a wiring fault of the component. */
    public final void add(Object key, Provider2 provider) {
        if (entries.put(key, provider) != null) {
            throw new IllegalArgumentException("Duplicate key: " + key);
        }
    }
}
