package app.ads;

import java.security.GeneralSecurityException;

@Deprecated
public final class CredentialCompat {
  /**
   * Registers the hybrid encryption wrapper, then returns the {@link HybridEncrypt} primitive
   * of the given set.
   */
  @Deprecated
  public static HybridEncrypt getPrimitiveKey(PrimitiveSet primitiveSet)
      throws GeneralSecurityException {
    Registry.registerWrapper(new HybridEncryptWrapper());
    return (HybridEncrypt) primitiveSet.getPrimitive(HybridEncrypt.class);
  }
}
