/*
 * A message with an int flags field and an event byte string. Static setters write the fields of a
 * given instance, SignalBuilder2 is its builder, and dynamicMethod answers the base class by code.
 */
package app.ads;

/** A signal with flags and event bytes. */
public final class SignalMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final SignalMessage DEFAULT_INSTANCE = new SignalMessage();
    private int flags_;
    private ByteString event_ = ByteString.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(SignalMessage.class, DEFAULT_INSTANCE);
    }

    public static SignalMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFlags(SignalMessage message, int value) {
        message.flags_ = value;
    }

    public static void setEvent(SignalMessage message, ByteString value) {
        // A null event throws NullPointerException through getClass() before the field is written;
        // setFlags takes any int, zero included.
        value.getClass();
        message.event_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The names follow the declared order flags_, event_ and go to the base with the
                // descriptor.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\2\1\5\0\2\14\0", new Object[]{"flags_", "event_"});
            case 3:
                return new SignalMessage();
            case 4:
                return new SignalBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
