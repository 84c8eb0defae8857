package app.ads;

/** Told of an event that a service reports, with its two strings. */
public interface EventInfoListener {
    void onEventInfo(VersionedService service, String first, String second);
}
