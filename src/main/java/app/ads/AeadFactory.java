/*
 * Wraps a fixed-length AES key as an AEAD built on the JDK's GCM cipher. getAead checks the key
 * length against the configured size. The cipher it returns builds a new JCE Cipher for every
 * call, so a returned AEAD holds no cipher state between messages.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AEAD that encrypts a hybrid-encrypted payload: the JDK's AES-GCM under the derived key, with
 * a random 12-byte IV before the ciphertext and its 16-byte tag.
 */
public final class AeadFactory {
    /**
     * Key length in bytes, compared directly with the byte array's length.
     */
    public final int keySize;

    public AeadFactory(int keySize) {
        this.keySize = keySize;
    }

    public int getSymmetricKeySize() {
        return keySize;
    }

    public Cipher2 getAead(byte[] symmetricKey) throws GeneralSecurityException {
        // For example, a factory made with 16 rejects a 32-byte key here before any cipher is
        // created.
        if (symmetricKey.length != keySize) {
            throw new GeneralSecurityException("symmetric key of " + symmetricKey.length + " bytes, not " + keySize);
        }
        SecretKeySpec key = new SecretKeySpec(symmetricKey, "AES");
        return new Cipher2() {
            @Override
            public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                // A new IV for every message. For a 10-byte plaintext the output is 12 + 10 + 16 =
                // 38 bytes.
                byte[] iv = RandomBytes.randomBytes(12);
                return Bytes.concat(iv, gcm(Cipher.ENCRYPT_MODE, iv, associatedData).doFinal(plaintext));
            }

            @Override
            public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                // 28 bytes is an IV plus a tag with an empty payload; anything shorter cannot hold
                // both.
                if (ciphertext.length < 12 + 16) {
                    throw new GeneralSecurityException("ciphertext too short");
                }
                // The first 12 bytes are the IV. The rest goes to doFinal, which checks the tag
                // and throws AEADBadTagException, a GeneralSecurityException, when it fails.
                return gcm(Cipher.DECRYPT_MODE, Arrays.copyOf(ciphertext, 12), associatedData)
                        .doFinal(ciphertext, 12, ciphertext.length - 12);
            }

            private Cipher gcm(int mode, byte[] iv, byte[] associatedData) throws GeneralSecurityException {
                Cipher cipher = (Cipher) CryptoEngineFactory.ENGINE_1.getInstance("AES/GCM/NoPadding");
                // A 128-bit tag, which is the 16 bytes counted in the length check.
                cipher.init(mode, key, new GCMParameterSpec(128, iv));
                // The associated data must be fed in before doFinal so that the tag covers it.
                cipher.updateAAD(associatedData);
                return cipher;
            }
        };
    }
}
