package app.ads;

import java.security.GeneralSecurityException;

/** Checks the AES-CTR half of an AES-CTR-HMAC key. */
public final class CtrKeyChecker {
    public static void check(Header key) throws GeneralSecurityException {
        KeyValidators.validateVersion(key.getCount(), 0);
        KeyValidators.validateAesKeySize(key.getPayload().size());
        checkIvSize(key.getSource().getIvSize());
    }

    /** The IV fills 12 to 16 bytes of the AES block; the rest counts the blocks. */
    public static void checkIvSize(int ivSize) throws GeneralSecurityException {
        if (ivSize < 12 || ivSize > 16) {
            throw new GeneralSecurityException("invalid IV size: " + ivSize);
        }
    }
}
