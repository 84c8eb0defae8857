/*
 * Holds an ECIES public key as a lite message. parseFrom fills one from serialized bytes, and the
 * builder writes fields through its instance. dynamicMethod hands the generated message base its
 * field list, new instances, builders and the shared default.
 */
package app.ads;

/** An ECIES-AEAD-HKDF public key: its version, parameters and the affine coordinates of its point. */
public final class EciesPublicKeyMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {
    /**
     * The empty message that the static block registers, that parseFrom and newBuilder start from,
     * and that dynamicMethod returns.
     */
    private static final EciesPublicKeyMessage DEFAULT_INSTANCE = new EciesPublicKeyMessage();
    private int version_;
    private EciesParams params_;
    private ByteString x_ = ByteString.EMPTY;
    private ByteString y_ = ByteString.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(EciesPublicKeyMessage.class, DEFAULT_INSTANCE);
    }

    public static EciesPublicKeyMessage parseFrom(ByteString data, ExtensionRegistryLite registry) {
        return (EciesPublicKeyMessage) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getVersion() {
        return version_;
    }

    /**
     * An unset params_ reads as EciesParams' default instance, so this getter never returns null.
     */
    public final EciesParams getParams() {
        return params_ == null ? EciesParams.getDefaultInstance() : params_;
    }

    public final ByteString getX() {
        return x_;
    }

    public final ByteString getY() {
        return y_;
    }

    /** Builder of this message. */
    public static final class Builder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
        public Builder(Placeholder6 unused) {
            super(DEFAULT_INSTANCE);
        }

        /**
         * After a build, copyOnWrite runs before the next write. Clearing isBuilt means it runs
         * once per build, not once per setter.
         */
        private EciesPublicKeyMessage mutable() {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            return (EciesPublicKeyMessage) instance;
        }

        public final Builder setParams(EciesParams value) {
            // A null value throws NullPointerException here, as in the other setters.
            value.getClass();
            mutable().params_ = value;
            return this;
        }

        public final Builder setX(ByteString value) {
            value.getClass();
            mutable().x_ = value;
            return this;
        }

        public final Builder setY(ByteString value) {
            value.getClass();
            mutable().y_ = value;
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method numbers are offset by one, so method 2 and any number not listed give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\4\1\5\0\2\13\0\3\14\0\4\14\0", new Object[]{"version_", "params_", "x_", "y_"});
            case 3:
                return new EciesPublicKeyMessage();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
