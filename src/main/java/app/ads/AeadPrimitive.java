package app.ads;

import java.security.GeneralSecurityException;

/**
 * Decrypts with a key of fixed size and exposes its identifier bytes. Failures surface as
 * GeneralSecurityException.
 */
public interface AeadPrimitive {
    byte[] encrypt(byte[] key, byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decrypt(byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4) throws GeneralSecurityException;

    int getKeySize();

    byte[] getId() throws GeneralSecurityException;
}
