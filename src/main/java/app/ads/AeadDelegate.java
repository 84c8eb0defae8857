/*
 * Holds either a Cipher2 or a MacFunction, depending on the constructor used, and process sends
 * the cryptogram and associated data to the cipher's decrypt when one is set, otherwise to the
 * MAC's compute.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class AeadDelegate {
  public final Cipher2 cipher;
  public final MacFunction macFunction;

  public AeadDelegate(Cipher2 cipher) {
    this.cipher = cipher;
    this.macFunction = null;
  }

  public AeadDelegate(MacFunction macFunction) {
    this.cipher = null;
    this.macFunction = macFunction;
  }

  public final byte[] process(byte[] cryptogram, byte[] aad) throws GeneralSecurityException {
    if (cipher != null) {
      return cipher.decrypt(cryptogram, aad);
    } else {
      return macFunction.compute(cryptogram, aad);
    }
  }
}
