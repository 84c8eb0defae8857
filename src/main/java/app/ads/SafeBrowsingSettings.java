/*
 * Lite message with two fields, params_ and keySize_, whose shared default instance is created and
 * registered with the base class when the class loads. Its nested Builder writes straight into the
 * instance it holds. dynamicMethod answers the base class's requests for the message schema, new
 * instances and builders.
 */
package app.ads;

/**
 * Settings held by {@link SafeBrowsingConfigMessage}: the format of an AES-CTR key, its parameters
 * and key size.
 */
public final class SafeBrowsingSettings extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final SafeBrowsingSettings DEFAULT_INSTANCE = new SafeBrowsingSettings();
    private SourceInfo params_;
    private int keySize_;

    static {
        GeneratedMessageBase.registerDefaultInstance(SafeBrowsingSettings.class, DEFAULT_INSTANCE);
    }

    public static SafeBrowsingSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same static default as getDefaultInstance.
     */
    public static SafeBrowsingSettings getDefaultInstanceOnly() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final SourceInfo getParams() {
        // An unset params_ reads as SourceInfo's default instance rather than null.
        return params_ == null ? SourceInfo.getDefaultInstance() : params_;
    }

    public final int getKeySize() {
        return keySize_;
    }

    /** Builder of this message. */
    public static final class Builder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
        public Builder(Placeholder6 unused) {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setParams(SourceInfo value) {
            // Throws NullPointerException for a null value, before any copy or write.
            value.getClass();
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            ((SafeBrowsingSettings) instance).params_ = value;
            return this;
        }

        public final Builder setKeySize(int value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            ((SafeBrowsingSettings) instance).keySize_ = value;
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The switch works on method minus one; for example, method 4 lands on case 3 and returns
        // a new empty message, while method 2 falls to the default case and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\2\1\13\0\2\5\0", new Object[]{"params_", "keySize_"});
            case 3:
                return new SafeBrowsingSettings();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
