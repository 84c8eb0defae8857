package app.ads;

import java.security.GeneralSecurityException;

/** Encrypts with a recipient's public key; the context info is bound to the ciphertext. */
public interface HybridEncrypt {
    byte[] encrypt(byte[] plaintext, byte[] contextInfo) throws GeneralSecurityException;
}
