/*
 * Manages XChaCha20-Poly1305 keys. It parses serialized keys, validates them and supplies a key
 * factory built on ChaChaKeyFormatMessage, while XChaCha20Poly1305PrimitiveCreator produces
 * Cipher2 primitives.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class XChaCha20Poly1305KeyManager extends PrimitiveFactory {
  public XChaCha20Poly1305KeyManager() {
    super(ChaChaKeyMessage.class, new XChaCha20Poly1305PrimitiveCreator(Cipher2.class));
  }

  @Override
  public final void validateKey(ProtoMessage3 k) throws GeneralSecurityException {
    ChaChaKeyMessage key = (ChaChaKeyMessage) k;
    KeyValidators.validateVersion(key.getVersion(), 0);
    // After the version check, the key must be exactly 32 bytes, so a 16-byte key throws.
    if (key.getKeyValue().size() != 32) {
      throw new GeneralSecurityException("invalid XChaCha20Poly1305Key: incorrect key length");
    }
  }

  @Override
  public final LiteKeyFactory newKey() {
    return new XChaCha20Poly1305KeyFactory(this, ChaChaKeyFormatMessage.class);
  }

  @Override
  public final String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
  }

  @Override
  public final int getVersion() {
    return 3;
  }

  @Override
  public final ProtoMessage3 parseKey(ByteString bytes) {
    return ChaChaKeyMessage.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
  }
}
