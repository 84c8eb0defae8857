/*
 * Builds an encrypt-then-MAC AEAD from an AES-CTR-HMAC key. createPrimitive takes the AES key
 * bytes, the IV size, and an HMAC verifier with its tag size from the key. The Aead puts a random
 * IV before the CTR ciphertext, then appends a tag over the associated data, IV and ciphertext,
 * and the associated data's bit length.
 */
package app.ads;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the AEAD of an AES-CTR-HMAC key ({@link AudioConfigMessage}): AES-CTR under a random IV,
 * then an HMAC tag over the associated data, the IV and ciphertext, and the associated data's
 * length in bits.
 */
public final class AesCtrHmacAeadPrimitiveCreator extends PrimitiveFactoryBase {
    public AesCtrHmacAeadPrimitiveCreator(Class primitiveClass) {
        super(primitiveClass);
    }

    @Override
    public Object createPrimitive(ProtoMessage3 message) throws GeneralSecurityException {
        AudioConfigMessage key = (AudioConfigMessage) message;
        Header aesKey = key.getBitField();
        AdSettings hmacKey = key.getExtension();
        // One tag size is shared by the verifier and by Aead, which uses it to split the tag off
        // on decrypt. Both must agree, or verification runs on the wrong bytes.
        int tagSize = hmacKey.getConfig().getCount();
        return new Aead(new SecretKeySpec(aesKey.getPayload().toByteArray(), "AES"),
                aesKey.getSource().getIvSize(), new MacVerifier(new HmacPrimitive(hmacKey), tagSize), tagSize);
    }

    /** Encrypt-then-MAC: IV, ciphertext, tag. */
    static final class Aead implements Cipher2 {
        final SecretKeySpec key;
        final int ivSize;
        final MacVerifier mac;
        final int tagSize;

        Aead(SecretKeySpec key, int ivSize, MacVerifier mac, int tagSize) {
            this.key = key;
            this.ivSize = ivSize;
            this.mac = mac;
            this.tagSize = tagSize;
        }

        @Override
        public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            byte[] iv = RandomBytes.randomBytes(ivSize);
            // CTR adds no padding, so this part is ivSize + plaintext length bytes. For example, a
            // 16-byte IV, 20 bytes of plaintext and a 32-byte tag give 68 bytes in all.
            byte[] ciphertext = Bytes.concat(iv, ctr(Cipher.ENCRYPT_MODE, iv).doFinal(plaintext));
            return Bytes.concat(ciphertext, mac.computeMac(macInput(associatedData, ciphertext)));
        }

        @Override
        public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
            // A message with an empty payload is exactly ivSize + tagSize bytes; anything shorter
            // cannot be split.
            if (ciphertext.length < ivSize + tagSize) {
                throw new GeneralSecurityException("ciphertext too short");
            }
            int end = ciphertext.length - tagSize;
            byte[] body = Arrays.copyOf(ciphertext, end);
            // The tag is checked before any decryption. The plaintext is produced only after
            // mac.verify returns.
            mac.verify(Arrays.copyOfRange(ciphertext, end, ciphertext.length), macInput(associatedData, body));
            // Reads the IV back from the front of the authenticated body and decrypts the bytes
            // between it and the tag.
            return ctr(Cipher.DECRYPT_MODE, Arrays.copyOf(body, ivSize)).doFinal(body, ivSize, end - ivSize);
        }

        private Cipher ctr(int mode, byte[] iv) throws GeneralSecurityException {
            Cipher cipher = (Cipher) CryptoEngineFactory.ENGINE_1.getInstance("AES/CTR/NoPadding");
            // The IV starts the counter block; its remaining bytes count from zero.
            cipher.init(mode, key, new IvParameterSpec(Arrays.copyOf(iv, 16)));
            return cipher;
        }

        private static byte[] macInput(byte[] associatedData, byte[] ciphertext) {
            // ByteBuffer is big-endian by default. Five bytes of associated data become 40, stored
            // as eight bytes.
            byte[] aadBits = ByteBuffer.allocate(8).putLong(8L * associatedData.length).array();
            return Bytes.concat(associatedData, ciphertext, aadBits);
        }
    }
}
