package app.ads;

import java.security.GeneralSecurityException;

/**
 * Decrypts with a key of fixed size and exposes the public key bytes. Failures surface as
 * GeneralSecurityException.
 */
public interface AeadPrimitive {
    byte[] decrypt(byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4) throws GeneralSecurityException;

    int getKeySize();

    byte[] getPublicKeyBytes() throws GeneralSecurityException;
}
