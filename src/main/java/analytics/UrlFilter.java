package analytics;

/** Tells which stored hits need their parameters checked before they are sent. */
public final class UrlFilter {

    /** A hit stored for a plain-http URL is checked; a secure one is not. */
    public static boolean isFiltered(String hitUrl) {
        return hitUrl != null && hitUrl.regionMatches(true, 0, "http:", 0, 5);
    }
}
