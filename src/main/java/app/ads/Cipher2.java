/*
 * Encrypts and decrypts byte arrays bound to associated data; a failure surfaces as
 * GeneralSecurityException.
 */
package app.ads;

import java.security.GeneralSecurityException;

public interface Cipher2 {

  byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

  public byte[] decrypt(byte[] ciphertext, byte[] associatedData)
      throws GeneralSecurityException;
}
