/*
 * Each primitive captures the key bytes once. Every encrypt or decrypt builds a fresh Cipher for
 * its own nonce, so calls share no cipher state. A ciphertext is the nonce followed by the JDK's
 * output with its 16-byte tag.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the AEAD of an XChaCha20-Poly1305 key ({@link ChaChaKeyMessage}): a random 24-byte nonce,
 * then the JDK's ChaCha20-Poly1305 under the HChaCha20 subkey of the key and the nonce's first 16
 * bytes, with four zero bytes and the nonce's last 8 as its nonce.
 */
public final class XChaCha20Poly1305PrimitiveCreator extends PrimitiveFactoryBase {
    public XChaCha20Poly1305PrimitiveCreator(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public Object createPrimitive(ProtoMessage3 message) {
        byte[] key = ((ChaChaKeyMessage) message).getKeyValue().toByteArray();
        return new Cipher2() {
            @Override
            public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
                byte[] nonce = RandomBytes.randomBytes(24);
                // The output is 24 + plaintext length + 16 bytes, so a 10-byte plaintext gives 50.
                return Bytes.concat(nonce, cipher(Cipher.ENCRYPT_MODE, nonce, associatedData).doFinal(plaintext));
            }

            @Override
            public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
                // 40 bytes is the least a nonce plus the tag of an empty message can take, so
                // shorter input fails before any cipher is built.
                if (ciphertext.length < 24 + 16) {
                    throw new GeneralSecurityException("ciphertext too short");
                }
                // The first 24 bytes rebuild the same cipher set-up. The rest is decrypted and its
                // tag checked, and a mismatch throws from doFinal.
                return cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(ciphertext, 24), associatedData)
                        .doFinal(ciphertext, 24, ciphertext.length - 24);
            }

            private Cipher cipher(int mode, byte[] nonce, byte[] associatedData) throws GeneralSecurityException {
                byte[] subkey = ChaChaUtil.hChaCha20(key, Arrays.copyOf(nonce, 16));
                byte[] iv = new byte[12];
                // The IV's first four bytes stay zero, making up the 12 bytes that
                // ChaCha20-Poly1305 takes.
                System.arraycopy(nonce, 16, iv, 4, 8);
                Cipher cipher = (Cipher) CryptoEngineFactory.ENGINE_1.getInstance("ChaCha20-Poly1305");
                cipher.init(mode, new SecretKeySpec(subkey, "ChaCha20"), new IvParameterSpec(iv));
                // Associated data has to be supplied after init and before doFinal.
                cipher.updateAAD(associatedData);
                return cipher;
            }
        };
    }
}
