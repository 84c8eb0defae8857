package app.ads;

/** A recorded event: its key and its value. */
public final class EventRecord {
    public final Object key;
    public final Object value;

    public EventRecord(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
