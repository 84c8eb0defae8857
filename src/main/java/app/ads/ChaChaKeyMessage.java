/*
 * A message of two fields, a version and a key value, built on GeneratedMessageBase. The default
 * instance registered at class load is the template for parsing, for newBuilder and for
 * dynamicMethod. A Builder writes the key value into the message instance it holds.
 */
package app.ads;

/** An XChaCha20-Poly1305 key: its version and its 32-byte key value. */
public final class ChaChaKeyMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final ChaChaKeyMessage DEFAULT_INSTANCE = new ChaChaKeyMessage();
    private int version_;
    /**
     * Starts as the empty ByteString, so an unset key value reads as empty, not null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(ChaChaKeyMessage.class, DEFAULT_INSTANCE);
    }

    public static ChaChaKeyMessage parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return (ChaChaKeyMessage) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getVersion() {
        return version_;
    }

    public final ByteString getKeyValue() {
        return keyValue_;
    }

    /** Builder of this message. */
    public static final class Builder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
        public Builder(Placeholder6 unused) {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setKeyValue(ByteString value) {
            // Throws NullPointerException on a null value before anything is changed.
            value.getClass();
            // After a build, copyOnWrite runs before the write and the built flag is cleared.
            // Later sets then skip the copy until the next build.
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            ((ChaChaKeyMessage) instance).keyValue_ = value;
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\2\1\5\0\2\14\0", new Object[]{"version_", "keyValue_"});
            case 3:
                return new ChaChaKeyMessage();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
