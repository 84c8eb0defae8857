package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC under an HMAC key ({@link AdSettings}: its parameters name the hash, its level holds the
 * key value); transform gives the first bytes of the HMAC of the data.
 */
public final class HmacPrimitive implements ByteTransform {
    public final String algorithm;
    public final SecretKeySpec key;

    public HmacPrimitive(AdSettings key) throws GeneralSecurityException {
        this.algorithm = algorithm(key.getConfig().getMode());
        this.key = new SecretKeySpec(key.getLevel().toByteArray(), algorithm);
    }

    /** The JDK's HMAC for a hash number of {@link ProtoCounter#getMode()}. */
    public static String algorithm(int hash) throws GeneralSecurityException {
        switch (hash) {
            case 3:
                return "HmacSHA1";
            case 4:
                return "HmacSHA384";
            case 5:
                return "HmacSHA256";
            case 6:
                return "HmacSHA512";
            case 7:
                return "HmacSHA224";
            default:
                throw new GeneralSecurityException("unknown hash " + hash);
        }
    }

    @Override
    public byte[] transform(byte[] data, int length) throws GeneralSecurityException {
        Mac mac = (Mac) CryptoEngineFactory.ENGINE_2.getInstance(algorithm);
        if (length > mac.getMacLength()) {
            throw new InvalidAlgorithmParameterException("tag size too big for " + algorithm);
        }
        mac.init(key);
        return Arrays.copyOf(mac.doFinal(data), length);
    }
}
