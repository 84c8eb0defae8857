package app.ads;

/** Makes the key a cached content is stored under. */
public final class KeyFactory {
    private KeyFactory() {
    }

    /** The key for a cache key string: the string itself, and the empty key for none. */
    public static String fromString(String cacheKey) {
        return cacheKey == null ? "" : cacheKey;
    }
}
