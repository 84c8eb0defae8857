/*
 * Lite message with a format int defaulting to 2 and a ByteString value defaulting to empty.
 * Static setters write the fields, and dynamicMethod answers numbered requests from the message
 * runtime.
 */
package app.ads;

/**
 * Generated lite message with a single int field that defaults to 2.
 */
public final class SignalsMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {

    private static final SignalsMessage DEFAULT_INSTANCE;
    private int bitField;
    private int syntaxVersion = 2;
    private ByteString value = ByteString.EMPTY;

    static {
        SignalsMessage message = new SignalsMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageBase.registerDefaultInstance(SignalsMessage.class, message);
    }

    public static SignalsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFormat(SignalsMessage message, int format) {
        // Sets bit 1 of bitField to record that format was set; setValue leaves bitField
        // untouched.
        message.bitField |= 1;
        message.syntaxVersion = format;
    }

    public static void setValue(SignalsMessage message, ByteString value) {
        message.value = value;
    }

    @Override
    public final Object dynamicMethod(int where, Object obj, Object obj2) {
        Object later = null;

        // The switch is on where minus one. Case 0 falls into case 1, so where 1 returns Byte 1
        // and where 2 returns null. Where 3 gives message info, 4 a new message, 5 a builder, 6
        // the default instance, and anything else null.
        switch (where - 1) {
            case 0:
                later = Byte.valueOf((byte) 1);
            case 1:
                return later;
            case 2:
                Object[] oArr = {"bitField", "syntaxVersion", ValueRangeFilter.INSTANCE, "value"};
                return GeneratedMessageBase.newMessageInfo(
                        SignalsMessage.DEFAULT_INSTANCE,
                        "\1\2\1\216\1\2\14\0", oArr);
            case 3:
                return new SignalsMessage();
            case 4:
                return new OptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
