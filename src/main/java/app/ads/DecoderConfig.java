/*
 * Holds a decoder message, a settings message and an int limit as a lite protobuf message. Static
 * setters fill the fields, and dynamicMethod answers the base class's requests.
 */
package app.ads;

/** Decoder configuration built by {@link DecoderConfigBuilder}. */
public final class DecoderConfig extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final DecoderConfig DEFAULT_INSTANCE = new DecoderConfig();
    private ProtoMessage decoder_;
    private SettingsMessage3 config_;
    private int limit_;

    static {
        GeneratedMessageBase.registerDefaultInstance(DecoderConfig.class, DEFAULT_INSTANCE);
    }

    public static DecoderConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDecoder(DecoderConfig message, ProtoMessage value) {
        // value.getClass() throws NullPointerException for a null message, so this field and
        // config_ never get set to null.
        value.getClass();
        message.decoder_ = value;
    }

    public static void setConfig(DecoderConfig message, SettingsMessage3 value) {
        value.getClass();
        message.config_ = value;
    }

    public static void setLimit(DecoderConfig message, int value) {
        message.limit_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The method code minus one picks the answer: 1 gives the byte 1, 3 the field info, 4 a
        // new message, 5 a builder, 6 the default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The field names are listed in the order the info string refers to them.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\3\1\13\0\2\13\0\3\5\0", new Object[]{"decoder_", "config_", "limit_"});
            case 3:
                return new DecoderConfig();
            case 4:
                return new DecoderConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
