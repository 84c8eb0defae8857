package app.ads;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map that cannot change; {@link ImmutableEntrySet} is the entry set of one. */
public abstract class ImmutableMap extends AbstractMap {
    public static ImmutableMap of() {
        return new ImmutableMapBuilder().build();
    }

    /** An immutable copy of the map, in its iteration order. */
    public static ImmutableMap copyOf(Map map) {
        return new Copied(map);
    }

    /** An immutable map over a copy of the given entries, in their order. */
    static final class Copied extends ImmutableMap {
        private final Map entries;

        Copied(Map entries) {
            this.entries = Collections.unmodifiableMap(new LinkedHashMap(entries));
        }

        @Override
        public Set entrySet() {
            return entries.entrySet();
        }

        @Override
        public Object get(Object key) {
            return entries.get(key);
        }
    }
}
