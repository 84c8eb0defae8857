package app.ads;

import java.util.LinkedHashMap;

/** Collects entries for an {@link ImmutableMap}; a key put twice keeps its last value. */
public final class ImmutableMapBuilder {
    private final LinkedHashMap entries = new LinkedHashMap();

    public ImmutableMapBuilder put(Object key, Object value) {
        entries.put(key, value);
        return this;
    }

    public ImmutableMap build() {
        return new ImmutableMap.Copied(entries);
    }
}
