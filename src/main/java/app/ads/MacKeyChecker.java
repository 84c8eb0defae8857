package app.ads;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

/** Checks the HMAC half of an AES-CTR-HMAC key. */
public final class MacKeyChecker {
    public static void check(AdSettings key) throws GeneralSecurityException {
        KeyValidators.validateVersion(key.getRevision(), 0);
        checkKeySize(key.getLevel().size());
        checkParams(key.getConfig());
    }

    public static void checkKeySize(int keySize) throws GeneralSecurityException {
        if (keySize < 16) {
            throw new GeneralSecurityException("HMAC key too short: " + keySize);
        }
    }

    /** A known hash, and a tag size (its count) from 10 bytes up to the hash's output size. */
    public static void checkParams(ProtoCounter params) throws GeneralSecurityException {
        String algorithm = HmacPrimitive.algorithm(params.getMode());
        int tagSize = params.getCount();
        if (tagSize < 10 || tagSize > ((Mac) CryptoEngineFactory.ENGINE_2.getInstance(algorithm)).getMacLength()) {
            throw new GeneralSecurityException("invalid tag size " + tagSize + " for " + algorithm);
        }
    }
}
