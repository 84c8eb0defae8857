package sponge;

/** Reads how long a response may be kept from its headers. */
public final class CacheHeaderParser {

    /** What the headers say: the entity tag and the time, in ms since the epoch, the body expires. */
    public static final class Entry {
        public final String etag;
        public final long expiresMillis;

        public Entry(String etag, long expiresMillis) {
            this.etag = etag;
            this.expiresMillis = expiresMillis;
        }
    }

    /** Cache-Control's max-age, counted from now; no-cache, no-store or no max-age expire at once. */
    public static Entry parseCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();
        long maxAgeSeconds = 0;
        String cacheControl = header(response, "Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    maxAgeSeconds = 0;
                    break;
                }
                if (token.startsWith("max-age=")) {
                    try {
                        maxAgeSeconds = Long.parseLong(token.substring("max-age=".length()));
                    } catch (NumberFormatException e) {
                        maxAgeSeconds = 0;
                    }
                }
            }
        }
        String etag = header(response, "ETag");
        return new Entry(etag, now + maxAgeSeconds * 1000);
    }

    static String header(NetworkResponse response, String name) {
        if (response.headers != null) {
            for (java.util.Map.Entry<String, java.util.List<String>> header : response.headers.entrySet()) {
                if (name.equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
                    return header.getValue().get(0);
                }
            }
        }
        return null;
    }
}
