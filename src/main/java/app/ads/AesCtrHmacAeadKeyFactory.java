/*
 * Handles the key format for AES-CTR-HMAC keys. validate checks the format's sizes and parameters.
 * encode builds a fresh key whose AES part and HMAC part each get random bytes of the lengths the
 * format asks for. decode turns serialized bytes back into a format message.
 */
package app.ads;

import java.security.GeneralSecurityException;

/**
 * Makes AES-CTR-HMAC keys ({@link AudioConfigMessage}) with random key values from their formats
 * ({@link SafeBrowsingConfigMessage}: the AES-CTR key format and the HMAC key format).
 */
public final class AesCtrHmacAeadKeyFactory extends LiteKeyFactory {
    public final AesCtrHmacAeadKeyManager manager;

    public AesCtrHmacAeadKeyFactory(AesCtrHmacAeadKeyManager manager, Class formatClass) {
        super(formatClass);
        this.manager = manager;
    }

    /**
     * Runs four checks in order: AES key size, CTR IV size, HMAC key size, then HMAC parameters.
     * The first check that throws stops validation.
     */
    @Override
    public void validate(ProtoMessage3 message) throws GeneralSecurityException {
        SafeBrowsingConfigMessage format = (SafeBrowsingConfigMessage) message;
        KeyValidators.validateAesKeySize(format.getConfig().getKeySize());
        CtrKeyChecker.checkIvSize(format.getConfig().getParams().getIvSize());
        MacKeyChecker.checkKeySize(format.getDetails().getCount());
        MacKeyChecker.checkParams(format.getDetails().getStats());
    }

    /**
     * encode makes no checks of its own; the format's sizes go straight to randomBytes. For
     * example, a format with AES key size 16 and HMAC count 32 yields a key holding 16 and 32
     * random bytes.
     */
    @Override
    public ProtoMessage3 encode(ProtoMessage3 message) {
        SafeBrowsingConfigMessage format = (SafeBrowsingConfigMessage) message;
        ConfigBuilder8 aesKey = new ConfigBuilder8();
        // Copies the CTR parameters, including the IV size, from the format into the AES key.
        aesKey.setSource(format.getConfig().getParams());
        aesKey.setPayload(ByteString.copyFrom(RandomBytes.randomBytes(format.getConfig().getKeySize())));
        AdSettingsBuilder hmacKey = AdSettings.builder();
        // Copies the HMAC parameters unchanged; only the key bytes are new.
        hmacKey.setSettings(format.getDetails().getStats());
        hmacKey.setLevel(ByteString.copyFrom(RandomBytes.randomBytes(format.getDetails().getCount())));
        MessageBuilder4 key = AudioConfigMessage.newBuilder();
        key.setBitField((Header) aesKey.buildChecked());
        key.setExtension((AdSettings) hmacKey.buildChecked());
        return (AudioConfigMessage) key.buildChecked();
    }

    @Override
    public ProtoMessage3 decode(ByteString data) {
        // Parses with an empty extension registry, so the format's extensions are not resolved.
        return SafeBrowsingConfigMessage.parseFrom(data, ExtensionRegistryLite.getEmptyRegistry());
    }
}
