package app.ads;

/**
 * The parameters of an ECIES-AEAD-HKDF key: the NIST prime curve by its size in bits (256, 384 or
 * 521), the HKDF hash by the numbers of {@link ProtoCounter#getMode()} (3 SHA-1, 4 SHA-384, 5
 * SHA-256, 6 SHA-512, 7 SHA-224), the HKDF salt, the format of the encoded ephemeral point (0
 * uncompressed, 1 compressed) and the key size in bytes of the AES-GCM that encrypts the payload.
 */
public final class EciesParams extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final EciesParams DEFAULT_INSTANCE = new EciesParams();
    private int curve_;
    private int hash_;
    private ByteString salt_ = ByteString.EMPTY;
    private int pointFormat_;
    private int demKeySize_;

    static {
        GeneratedMessageBase.registerDefaultInstance(EciesParams.class, DEFAULT_INSTANCE);
    }

    public static EciesParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getCurve() {
        return curve_;
    }

    public final int getHash() {
        return ModeCodec.decode(hash_);
    }

    public final ByteString getSalt() {
        return salt_;
    }

    public final int getPointFormat() {
        return pointFormat_;
    }

    public final int getDemKeySize() {
        return demKeySize_;
    }

    /** Builder of this message. */
    public static final class Builder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
        public Builder(Placeholder6 unused) {
            super(DEFAULT_INSTANCE);
        }

        private EciesParams mutable() {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            return (EciesParams) instance;
        }

        public final Builder setCurve(int value) {
            mutable().curve_ = value;
            return this;
        }

        public final Builder setHash(int value) {
            mutable().hash_ = ModeCodec.encode(value);
            return this;
        }

        public final Builder setSalt(ByteString value) {
            value.getClass();
            mutable().salt_ = value;
            return this;
        }

        public final Builder setPointFormat(int value) {
            mutable().pointFormat_ = value;
            return this;
        }

        public final Builder setDemKeySize(int value) {
            mutable().demKeySize_ = value;
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\5\1\5\0\2\16\0\3\14\0\4\5\0\5\5\0", new Object[]{"curve_", "hash_", "salt_", "pointFormat_", "demKeySize_"});
            case 3:
                return new EciesParams();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
