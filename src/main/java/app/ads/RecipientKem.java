package app.ads;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;

import javax.crypto.KeyAgreement;

/**
 * The sender's side of ECIES key encapsulation to a recipient's public key: an ephemeral key pair
 * on the recipient's curve, ECDH, and HKDF over the encoded ephemeral point and the shared secret.
 */
public final class RecipientKem {
    public final ECPublicKey recipientKey;

    public RecipientKem(ECPublicKey recipientKey) {
        this.recipientKey = recipientKey;
    }

    /**
     * A fresh symmetric key of keySize bytes, HKDF with the given HMAC, salt and info, and the
     * ephemeral point in the given format (0 uncompressed, 1 compressed) as the encapsulated key.
     */
    public KemResult generateKey(String hmacAlgorithm, byte[] salt, byte[] info, int keySize, int pointFormat)
            throws GeneralSecurityException {
        KeyPairGenerator generator = (KeyPairGenerator) CryptoEngineFactory.ENGINE_6.getInstance("EC");
        generator.initialize(recipientKey.getParams());
        KeyPair ephemeral = generator.generateKeyPair();
        KeyAgreement agreement = (KeyAgreement) CryptoEngineFactory.ENGINE_5.getInstance("ECDH");
        agreement.init(ephemeral.getPrivate());
        agreement.doPhase(recipientKey, true);
        byte[] sharedSecret = agreement.generateSecret();
        int fieldSize = recipientKey.getParams().getCurve().getField().getFieldSize();
        byte[] encapsulated = encodePoint(((ECPublicKey) ephemeral.getPublic()).getW(), fieldSize, pointFormat);
        byte[] symmetricKey = new KdfPrimitive(hmacAlgorithm, 0)
                .hkdf(Bytes.concat(encapsulated, sharedSecret), salt, info, keySize);
        return new KemResult(symmetricKey, encapsulated);
    }

    public static byte[] encodePoint(ECPoint point, int fieldSize, int pointFormat) throws GeneralSecurityException {
        int size = (fieldSize + 7) / 8;
        byte[] x = toBytes(point.getAffineX(), size);
        switch (pointFormat) {
            case 0:
                return Bytes.concat(new byte[] {4}, x, toBytes(point.getAffineY(), size));
            case 1:
                return Bytes.concat(new byte[] {(byte) (point.getAffineY().testBit(0) ? 3 : 2)}, x);
            default:
                throw new GeneralSecurityException("unknown point format: " + pointFormat);
        }
    }

    /** The number as an unsigned big-endian array of the given size. */
    private static byte[] toBytes(BigInteger value, int size) {
        byte[] bytes = value.toByteArray();
        byte[] result = new byte[size];
        int length = Math.min(bytes.length, size);
        System.arraycopy(bytes, bytes.length - length, result, size - length, length);
        return result;
    }
}
