/*
 * A message with no fields. One shared default instance is made and registered with
 * GeneratedMessageBase when the class loads, and parsing, the Builder and the generic dispatch of
 * dynamicMethod all start from that instance.
 */
package app.ads;

/** The format of a new XChaCha20-Poly1305 key; the key type fixes everything, so it has no fields. */
public final class ChaChaKeyFormatMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ChaChaKeyFormatMessage DEFAULT_INSTANCE = new ChaChaKeyFormatMessage();

    static {
        GeneratedMessageBase.registerDefaultInstance(ChaChaKeyFormatMessage.class, DEFAULT_INSTANCE);
    }

    public static ChaChaKeyFormatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChaChaKeyFormatMessage parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return (ChaChaKeyFormatMessage) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    /** Builder of this message; it has no fields to set. */
    public static final class Builder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
        public Builder(Placeholder6 unused) {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The switch works on method minus one, so a method of 6 reaches case 5 and gets the
        // shared default instance. Methods 2, 7 and above, and anything below 1, fall to the
        // default and get null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\0", new Object[]{});
            case 3:
                return new ChaChaKeyFormatMessage();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
