/*
 * Formats pass with no checks. encode ignores the format it gets and returns a new key whose key
 * value is 32 fresh random bytes. decode parses bytes as the key format.
 */
package app.ads;

/** Makes XChaCha20-Poly1305 keys with random 32-byte key values; their format has no fields. */
public final class XChaCha20Poly1305KeyFactory extends LiteKeyFactory {
    public final XChaCha20Poly1305KeyManager manager;

    public XChaCha20Poly1305KeyFactory(XChaCha20Poly1305KeyManager manager, Class formatClass) {
        super(formatClass);
        this.manager = manager;
    }

    @Override
    public void validate(ProtoMessage3 format) {
    }

    @Override
    public ProtoMessage3 encode(ProtoMessage3 format) {
        return (ChaChaKeyMessage) ChaChaKeyMessage.newBuilder()
                .setKeyValue(ByteString.copyFrom(RandomBytes.randomBytes(32))).buildChecked();
    }

    @Override
    public ProtoMessage3 decode(ByteString data) {
        // With an empty extension registry, no extensions are recognized.
        return ChaChaKeyFormatMessage.parseFrom(data, ExtensionRegistryLite.getEmptyRegistry());
    }
}
