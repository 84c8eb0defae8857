/*
 * Transforms a byte array under an integer mode and may throw security exceptions.
 */
package app.ads;

import java.security.GeneralSecurityException;

public interface ByteTransform {
    byte[] transform(byte[] bytes, int mode) throws GeneralSecurityException;
}
