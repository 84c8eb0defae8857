package app.ads;

import java.security.MessageDigest;

/** MAC helpers. */
public final class MacUtil {
    private MacUtil() {
    }

    /** Compares in time that does not depend on where the arrays differ. */
    public static boolean isEqual(byte[] a, byte[] b) {
        return MessageDigest.isEqual(a, b);
    }
}
