/*
 * Holds one boolean flag constant whose default value is false.
 */
package app.ads;

public final class RecordEventsFlags {
    public static final Flag RECORD_EVENTS_ENABLED =
            Flag.ofBoolean("gads:leibniz:record_events:enable", false);
}
