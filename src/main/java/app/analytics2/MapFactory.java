package app.analytics2;

import android.util.LruCache;

import java.util.Map;

/**
 * The bounded caches the measurement service keeps per app.
 */
public final class MapFactory {
    private MapFactory() {
    }

    /**
     * A cache of at most a given number of entries, dropping the least recently used; a lookup of a
     * missing key asks {@link #create} for its value.
     */
    public abstract static class Cache<K, V> {
        public final LruCache<K, V> entries;

        public Cache(int maxSize) {
            entries = new LruCache<K, V>(maxSize) {
                @Override
                protected V create(K key) {
                    return Cache.this.create(key);
                }
            };
        }

        /** The value for a key missing from the cache, or null for none. */
        public abstract V create(K key);

        public final V lookup(K key) {
            return entries.get(key);
        }

        public final void put(K key, V value) {
            entries.put(key, value);
        }

        public final void remove(K key) {
            entries.remove(key);
        }

        /** The entries now cached, without creating any. */
        public final Map<K, V> getMap() {
            return entries.snapshot();
        }
    }
}
