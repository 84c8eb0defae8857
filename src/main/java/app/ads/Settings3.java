/*
 * A message with an int level, a KeyParameters sub-message and a ByteString. Static setters fill
 * the fields, getters read the sub-message and the bytes, and the default instance is registered
 * when the class loads.
 */
package app.ads;

/** Settings with a level, key parameters and key bytes. */
public final class Settings3 extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final Settings3 DEFAULT_INSTANCE = new Settings3();
    private int level_;
    private KeyParameters source_;
    /**
     * It starts as ByteString.EMPTY, so getPublicKey returns empty bytes, not null, while the
     * field is unset.
     */
    private ByteString mode_ = ByteString.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(Settings3.class, DEFAULT_INSTANCE);
    }

    public static Settings3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setLevel(Settings3 message, int value) {
        message.level_ = value;
    }

    public static void setSource(Settings3 message, KeyParameters value) {
        // getClass() throws NullPointerException on a null value before the field changes, so a
        // null is never stored.
        value.getClass();
        message.source_ = value;
    }

    public final KeyParameters getParams() {
        KeyParameters value = this.source_;
        // An unset sub-message reads as the KeyParameters default instance instead of null.
        return value == null ? KeyParameters.getDefaultInstance() : value;
    }

    public static void setMode(Settings3 message, ByteString value) {
        value.getClass();
        message.mode_ = value;
    }

    public final ByteString getPublicKey() {
        return this.mode_;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\3\1\5\0\2\13\0\3\14\0", new Object[]{"level_", "source_", "mode_"});
            case 3:
                return new Settings3();
            case 4:
                // A new builder for this message is a ConfigBuilder5.
                return new ConfigBuilder5(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
