/*
 * Holds a generated message with three fields, an int count, a SourceInfo and payload bytes, plus
 * one shared default instance that is registered with GeneratedMessageBase when the class loads.
 * The static setters write a given message's fields directly, and the getters read them back, with
 * an unset source read as SourceInfo's default. dynamicMethod answers the generic message
 * machinery by number, handing out the field schema, fresh instances, a builder or the default.
 */
package app.ads;

/**
 * A header with a count, source parameters and payload bytes: an AES-CTR key with its version,
 * parameters and key value.
 */
public final class Header extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final Header DEFAULT_INSTANCE = new Header();
    private int count_;
    private SourceInfo source_;
    private ByteString payload_ = ByteString.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(Header.class, DEFAULT_INSTANCE);
    }

    public static Header getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Header defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCount(Header message, int value) {
        message.count_ = value;
    }

    public static void setSource(Header message, SourceInfo value) {
        // getClass() on a null value throws NullPointerException, so a null source is never
        // stored; setPayload guards its value the same way.
        value.getClass();
        message.source_ = value;
    }

    public static void setPayload(Header message, ByteString value) {
        value.getClass();
        message.payload_ = value;
    }

    public final int getCount() {
        return this.count_;
    }

    public final SourceInfo getSource() {
        return this.source_ == null ? SourceInfo.getDefaultInstance() : this.source_;
    }

    public final ByteString getPayload() {
        return this.payload_;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Cases run one below the method number. Case 0 returns (byte) 1, case 2 returns the
        // schema built over the three field names in declaration order, and any number without a
        // case returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\3\1\5\0\2\13\0\3\14\0", new Object[]{"count_", "source_", "payload_"});
            case 3:
                return new Header();
            case 4:
                return new ConfigBuilder8(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
