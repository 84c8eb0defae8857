package app.ads;

/**
 * A click or httpTrack URL kept for the click tracker instead of being sent at once: when it was
 * made, the response or ad unit it belongs to, the URL and its type (2 when it can be sent online,
 * 1 when it waits for the network).
 */
public final class ClickRecord {
    public final long timestamp;
    public final String id;
    public final String url;
    public final int type;

    public ClickRecord(long timestamp, String id, String url, int type) {
        this.timestamp = timestamp;
        this.id = id;
        this.url = url;
        this.type = type;
    }
}
