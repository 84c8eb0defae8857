/*
 * A message with one int field, the IV size. Its nested Builder sets that field, newBuilder gets a
 * Builder from the base, and dynamicMethod answers the base class by code.
 */
package app.ads;

/** Source parameters held by {@link Header}: the IV size of its AES-CTR key. */
public final class SourceInfo extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final SourceInfo DEFAULT_INSTANCE = new SourceInfo();
    private int ivSize_;

    static {
        GeneratedMessageBase.registerDefaultInstance(SourceInfo.class, DEFAULT_INSTANCE);
    }

    public static SourceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The cast holds because dynamicMethod's builder case returns this class's Builder.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Zero when the field was never set, since the int field starts at its default.
     */
    public final int getIvSize() {
        return ivSize_;
    }

    /** Builder of this message. */
    public static final class Builder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
        public Builder(Placeholder6 unused) {
            super(DEFAULT_INSTANCE);
        }

        /**
         * If isBuilt is set, copyOnWrite runs first and the flag is cleared, then the value is
         * written straight into the instance's field; any int is accepted.
         */
        public final Builder setIvSize(int value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            ((SourceInfo) instance).ivSize_ = value;
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The single name ivSize_ goes to the base together with the descriptor.
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\1\1\5\0", new Object[]{"ivSize_"});
            case 3:
                return new SourceInfo();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
