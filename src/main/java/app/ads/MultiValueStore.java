package app.ads;

import java.util.Collection;
import java.util.Map;

/** A map from keys to several values each. */
public interface MultiValueStore {
    /** Adds the value under the key; false when the key's collection refused it. */
    boolean put(Object key, Object value);

    /** The number of values under all keys. */
    int size();

    void clear();

    /** Every value, key after key. */
    Collection values();

    /** Each key with the collection of its values. */
    Map asMap();
}
