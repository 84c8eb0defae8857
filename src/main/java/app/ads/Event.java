/*
 * A lite message with a timestamp, a name and an enabled flag. Its setters are static and write
 * straight into the given message, with no builder step. dynamicMethod gives the message base its
 * field list, new instances, an EventBuilder2 and the shared default.
 */
package app.ads;

/** A named, timed event with an enabled switch. */
public final class Event extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final Event DEFAULT_INSTANCE = new Event();
    private long timestamp_;
    private String name_ = "";
    private boolean enabled_;

    static {
        GeneratedMessageBase.registerDefaultInstance(Event.class, DEFAULT_INSTANCE);
    }

    public static Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTimestamp(Event message, long value) {
        message.timestamp_ = value;
    }

    public static void setName(Event message, String value) {
        // A null name throws NullPointerException here, before the field is set.
        value.getClass();
        message.name_ = value;
    }

    public static void setEnabled(Event message, boolean value) {
        message.enabled_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method numbers are offset by one, so method 2 and any unlisted number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\3\1\3\0\2\11\0\3\10\0", new Object[]{"timestamp_", "name_", "enabled_"});
            case 3:
                return new Event();
            case 4:
                return new EventBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
