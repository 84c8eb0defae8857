/*
 * Provides static checks that throw GeneralSecurityException or a subclass of it when a key's
 * version or AES size is out of range.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/** Checks shared by the key managers. */
public final class KeyValidators {
    private KeyValidators() {
    }

    public static void validateVersion(int version, int maxVersion) throws GeneralSecurityException {
        // The range runs from 0 to maxVersion inclusive, so with maxVersion 0 only version 0
        // passes.
        if (version < 0 || version > maxVersion) {
            throw new GeneralSecurityException(
                    "key version " + version + " is not supported, the highest is " + maxVersion);
        }
    }

    /** AES takes 16- and 32-byte keys here. */
    public static void validateAesKeySize(int size) throws InvalidAlgorithmParameterException {
        // A 24-byte key is rejected along with every size other than 16 and 32.
        if (size != 16 && size != 32) {
            throw new InvalidAlgorithmParameterException("invalid AES key size: " + size);
        }
    }
}
