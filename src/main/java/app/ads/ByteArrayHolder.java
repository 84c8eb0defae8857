/*
 * Holds an integer code and a byte array; the array reference is stored as given.
 */
package app.ads;

public final class ByteArrayHolder {

    public final int code;
    public final byte[] data;

    public ByteArrayHolder(boolean z, int i, byte[] bArr) {
        this.code = i;
        this.data = bArr;
    }
}
