package app.ads;

import java.util.AbstractMap;

/** A key with its value, read-only. */
public final class MapEntry extends AbstractMap.SimpleImmutableEntry {
    public MapEntry(Object key, Object value) {
        super(key, value);
    }
}
