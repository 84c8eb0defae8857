/*
 * Encrypts and decrypts under an HPKE AEAD picked by its numeric id, using JDK ciphers fetched
 * through CryptoEngineFactory. Each call builds a fresh cipher from the caller's key and nonce.
 * The associated data is fed to it before doFinal, so the tag covers that data as well as the
 * message. getId and getKeySize report the id and key length given to the constructor.
 */
package app.ads;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** An HPKE AEAD over the JDK: AES-GCM (ids 1 and 2) or ChaCha20-Poly1305 (id 3), 12-byte nonces. */
public final class HpkeAead implements AeadPrimitive {
    public final int id;
    public final int keySize;

    public HpkeAead(int id, int keySize) {
        this.id = id;
        this.keySize = keySize;
    }

    @Override
    public int getKeySize() {
        return keySize;
    }

    /** The AEAD's two-byte HPKE identifier. */
    @Override
    public byte[] getId() {
        // Big-endian, so id 3 gives the bytes 0x00 0x03.
        return new byte[] {(byte) (id >> 8), (byte) id};
    }

    @Override
    public byte[] encrypt(byte[] key, byte[] nonce, byte[] plaintext, byte[] associatedData)
            throws GeneralSecurityException {
        return cipher(Cipher.ENCRYPT_MODE, key, nonce, associatedData).doFinal(plaintext);
    }

    @Override
    public byte[] decrypt(byte[] key, byte[] nonce, byte[] ciphertext, byte[] associatedData)
            throws GeneralSecurityException {
        return cipher(Cipher.DECRYPT_MODE, key, nonce, associatedData).doFinal(ciphertext);
    }

    private Cipher cipher(int mode, byte[] key, byte[] nonce, byte[] associatedData) throws GeneralSecurityException {
        Cipher cipher;
        if (id == 3) {
            cipher = (Cipher) CryptoEngineFactory.ENGINE_1.getInstance("ChaCha20-Poly1305");
            cipher.init(mode, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(nonce));
        } else {
            cipher = (Cipher) CryptoEngineFactory.ENGINE_1.getInstance("AES/GCM/NoPadding");
            // Any id other than 3 lands here. The tag is 128 bits, so a GCM ciphertext is 16 bytes
            // longer than its plaintext.
            cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        }
        cipher.updateAAD(associatedData);
        return cipher;
    }
}
