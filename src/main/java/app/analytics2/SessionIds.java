package app.analytics2;

/**
 * The origin and session ids of the call the measurement service is serving now, as the caller's
 * request info gives them; current() names that call.
 */
public final class SessionIds {
    public volatile String origin;
    public volatile String ids;

    public final void update(String origin, String ids) {
        this.origin = origin;
        this.ids = ids;
    }

    public final String current() {
        return ids;
    }
}
