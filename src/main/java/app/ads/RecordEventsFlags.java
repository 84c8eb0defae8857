package app.ads;

public final class RecordEventsFlags {
    /**
     * Defaults to false, so event recording is off unless the key is set.
     */
    public static final FlagValue2 RECORD_EVENTS_ENABLED =
            FlagValue2.define("gads:leibniz:record_events:enable", false);
}
