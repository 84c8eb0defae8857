/*
 * Manages ECIES-AEAD-HKDF public keys. It parses serialized keys, validates their version and
 * parameters, and relies on EciesAeadHkdfPrimitiveCreator to produce HybridEncrypt primitives.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class EciesAeadHkdfPublicKeyManager extends PrimitiveFactory {
  public EciesAeadHkdfPublicKeyManager() {
    super(EciesPublicKeyMessage.class, new EciesAeadHkdfPrimitiveCreator(HybridEncrypt.class));
  }

  @Override
  public final void validateKey(ProtoMessage3 k) throws GeneralSecurityException {
    EciesPublicKeyMessage key = (EciesPublicKeyMessage) k;
    KeyValidators.validateVersion(key.getVersion(), 0);
    // The parameters are validated only after the version check passes; either check can throw
    // GeneralSecurityException.
    EciesParamsValidator.validate(key.getParams());
  }

  @Override
  public final String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey";
  }

  @Override
  public final int getVersion() {
    return 5;
  }

  @Override
  public final ProtoMessage3 parseKey(ByteString bytes) {
    return EciesPublicKeyMessage.parseFrom(bytes, ExtensionRegistryLite.getEmptyRegistry());
  }
}
