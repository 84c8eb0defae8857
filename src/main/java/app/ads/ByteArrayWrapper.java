/*
 * Holds a byte array together with a start offset that is fixed at zero.
 */
package app.ads;

public final class ByteArrayWrapper {
    public final byte[] data;
    public final int startOffset;

    public ByteArrayWrapper(byte[] data, int capacity) {
        this.data = data;
        this.startOffset = 0;
    }
}
