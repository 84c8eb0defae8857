/*
 * Performs the sender side of an X25519 key encapsulation. encapsulate makes an ephemeral key
 * pair, agrees a Diffie-Hellman secret with the recipient's public key, and derives a 32-byte
 * shared secret from it through the labeled HKDF-SHA256 of its KdfPrimitive. The recipient key
 * arrives as 32 raw little-endian bytes, which decodePublicKey turns into a JDK PublicKey. The
 * ephemeral public key goes out in the same form through encodePublicKey. Each call stands alone;
 * the only field is the KDF.
 */
package app.ads;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.XECPublicKey;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPublicKeySpec;

import javax.crypto.KeyAgreement;

/** HPKE's DHKEM(X25519, HKDF-SHA256) (RFC 9180), sender side, over the JDK's X25519. */
public final class KemPrimitive {
    public final KdfPrimitive kdf = new KdfPrimitive("HmacSHA256", 1);

    public byte[] getId() {
        // Big-endian KEM id. In encapsulate it follows the "KEM" prefix to form the suite id.
        return new byte[] {0x00, 0x20};
    }

    /** A fresh ephemeral key to the recipient's 32-byte public key; its shared secret and encoding. */
    public KemOutput encapsulate(byte[] recipientPublicKey, SecureRandom random) throws GeneralSecurityException {
        KeyPairGenerator generator = (KeyPairGenerator) CryptoEngineFactory.ENGINE_6.getInstance("X25519");
        generator.initialize(NamedParameterSpec.X25519, random);
        KeyPair ephemeral = generator.generateKeyPair();
        KeyAgreement agreement = (KeyAgreement) CryptoEngineFactory.ENGINE_5.getInstance("X25519");
        agreement.init(ephemeral.getPrivate());
        agreement.doPhase(decodePublicKey(recipientPublicKey), true);
        byte[] dh = agreement.generateSecret();
        byte[] encapsulatedKey = encodePublicKey((XECPublicKey) ephemeral.getPublic());
        // The suite id is five bytes: "KEM" followed by the two id bytes.
        byte[] suiteId = Bytes.concat(new byte[] {'K', 'E', 'M'}, getId());
        // The empty salt makes extract fall back to its zero-filled key, and the raw DH output is
        // the input key material.
        byte[] prk = kdf.labeledExtract(new byte[0], suiteId, "eae_prk", dh);
        // The context is the encapsulated key followed by the recipient key, 64 bytes in all, and
        // 32 bytes of secret are derived from it.
        byte[] sharedSecret = kdf.labeledExpand(prk, suiteId, "shared_secret",
                Bytes.concat(encapsulatedKey, recipientPublicKey), 32);
        return new KemOutput(sharedSecret, encapsulatedKey);
    }

    /** The little-endian u-coordinate (RFC 7748). */
    public static byte[] encodePublicKey(XECPublicKey key) {
        // toByteArray is big-endian and may start with a sign byte, giving 33 bytes, or be shorter
        // than 32 when the high bytes are zero.
        byte[] bigEndian = key.getU().toByteArray();
        byte[] encoded = new byte[32];
        // Copying from the end reverses the bytes into little-endian order. The i < 32 bound drops
        // a sign byte, and a short array leaves the high end zero: a 31-byte value gives
        // encoded[31] == 0.
        for (int i = 0; i < 32 && i < bigEndian.length; i++) {
            encoded[i] = bigEndian[bigEndian.length - 1 - i];
        }
        return encoded;
    }

    public static PublicKey decodePublicKey(byte[] encoded) throws GeneralSecurityException {
        // Only exactly 32 bytes are accepted, checked before any reversal.
        if (encoded.length != 32) {
            throw new GeneralSecurityException("X25519 public key of " + encoded.length + " bytes");
        }
        byte[] bigEndian = new byte[32];
        for (int i = 0; i < 32; i++) {
            bigEndian[i] = encoded[31 - i];
        }
        // The top bit of the last byte is masked off.
        bigEndian[0] &= 0x7f;
        KeyFactory keyFactory = (KeyFactory) CryptoEngineFactory.ENGINE_7.getInstance("X25519");
        // Signum 1 keeps the value non-negative whatever the leading byte.
        return keyFactory.generatePublic(new XECPublicKeySpec(NamedParameterSpec.X25519, new BigInteger(1, bigEndian)));
    }
}
