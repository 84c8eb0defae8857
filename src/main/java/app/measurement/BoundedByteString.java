/*
 * A byte string over the front of an array that reports its own length as size, with offset 0.
 * byteAt reads the array without checking the index; checkedByteAt checks it against the length.
 */
package app.measurement;

import app.ads.ByteString;
import app.ads.LiteralByteString;

public final class BoundedByteString extends LiteralByteString {

    private final int length;

    public BoundedByteString(byte[] bArr, int i, int i2) {
        super(bArr);
        ByteString.checkRange(0, i2, bArr.length);
        this.length = i2;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final byte byteAt(int i) {
        // The index is tested only by the array itself, so callers must keep i within [0, size())
        // or use checkedByteAt.
        return this.bytes[i];
    }

    @Override
    public final byte checkedByteAt(int i) {
        int i2 = this.length;
        // Negative when i lies outside [0, length).
        if ((((i2 - (i + 1)) | i) >= 0)) {
            return this.bytes[i];
        }
        // With length 4: i = -1 gives 3 | -1, which is negative, and lands here; i = 4 gives -1 |
        // 4, also negative, and reaches the message "Index > length: 4, 4".
        if (i < 0) {
            StringBuilder sb = new StringBuilder(22);
            sb.append("Index < 0: ");
            sb.append(i);
            throw new ArrayIndexOutOfBoundsException(sb.toString());
        }
        StringBuilder sb2 = new StringBuilder(40);
        sb2.append("Index > length: ");
        sb2.append(i);
        sb2.append(", ");
        sb2.append(i2);
        throw new ArrayIndexOutOfBoundsException(sb2.toString());
    }
}
