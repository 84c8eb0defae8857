package app.ads;

/**
 * Key parameters held by {@link Settings3}: the HPKE suite of a public key, as the numbers of its
 * KEM ({@link KemTypes}: 3 for DHKEM X25519 with HKDF-SHA256), its KDF (3, 4, 5 for HKDF-SHA256,
 * -SHA384, -SHA512) and its AEAD (3, 4, 5 for AES-128-GCM, AES-256-GCM, ChaCha20-Poly1305); 2 is
 * unknown in each.
 */
public final class KeyParameters extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final KeyParameters DEFAULT_INSTANCE = new KeyParameters();
    private int kem_;
    private int kdf_;
    private int aead_;

    static {
        GeneratedMessageBase.registerDefaultInstance(KeyParameters.class, DEFAULT_INSTANCE);
    }

    public static KeyParameters getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getKem() {
        return ModeCodec.decode(kem_);
    }

    public final int getKdf() {
        return ModeCodec.decode(kdf_);
    }

    public final int getAead() {
        return ModeCodec.decode(aead_);
    }

    /** Builder of this message. */
    public static final class Builder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
        public Builder(Placeholder6 unused) {
            super(DEFAULT_INSTANCE);
        }

        private KeyParameters mutable() {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            return (KeyParameters) instance;
        }

        public final Builder setKem(int value) {
            mutable().kem_ = ModeCodec.encode(value);
            return this;
        }

        public final Builder setKdf(int value) {
            mutable().kdf_ = ModeCodec.encode(value);
            return this;
        }

        public final Builder setAead(int value) {
            mutable().aead_ = ModeCodec.encode(value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\0\3\1\16\0\2\16\0\3\16\0", new Object[]{"kem_", "kdf_", "aead_"});
            case 3:
                return new KeyParameters();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
