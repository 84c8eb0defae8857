/*
 * Wraps a byte transform as a MAC with a fixed tag length. computeMac runs the transform over the
 * data with that length. verify recomputes the tag and compares it with the given one, throwing
 * GeneralSecurityException on mismatch.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class MacVerifier implements MacVerifier2 {
    public final int tagSize;
    public final ByteTransform macPrimitive;

    public MacVerifier(ByteTransform byteTransform, int tagSize) throws GeneralSecurityException {
        this.macPrimitive = byteTransform;
        this.tagSize = tagSize;
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // A trial run on an empty array with the chosen tag size makes construction fail at once
        // if the transform rejects that size.
        byteTransform.transform(new byte[0], tagSize);
    }

    @Override
    public final byte[] computeMac(byte[] byteArray) throws GeneralSecurityException {
        return this.macPrimitive.transform(byteArray, this.tagSize);
    }

    @Override
    public final void verify(byte[] tag, byte[] data) throws GeneralSecurityException {
        // The tag is recomputed from the data each time; nothing is cached between calls.
        if (!MacUtil.isEqual(computeMac(data), tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }
}
