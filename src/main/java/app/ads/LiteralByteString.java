/*
 * A byte string held in one array from index 0, so every range method indexes bytes directly.
 * substring copies out new literals, and equality compares byte by byte after cheap checks on
 * size, rope type and cached hashes.
 */
package app.ads;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/** The flat form of a byte string: one array, never changed after construction. */
public class LiteralByteString extends LeafByteString {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // A null array is rejected here, so later methods can index bytes without checking for
        // null.
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    /** Where the bytes start in the array. */
    public int getOffset() {
        // Always 0: the data fills the array from its start, and the other methods index from 0
        // accordingly.
        return 0;
    }

    public byte checkedByteAt(int index) {
        return bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        // checkRange returns the length of the range; on a 10-byte string substring(2, 5) yields 3
        // and copies bytes 2 to 4 into a new literal.
        int length = checkRange(beginIndex, endIndex, size());
        if (length == 0) {
            return ByteString.EMPTY;
        }
        // The full range returns this string itself rather than a copy.
        if (length == size()) {
            return this;
        }
        byte[] copy = new byte[length];
        System.arraycopy(bytes, beginIndex, copy, 0, length);
        return new LiteralByteString(copy);
    }

    @Override
    public void copyToInternal(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
        System.arraycopy(bytes, sourceOffset, target, targetOffset, numberToCopy);
    }

    @Override
    public void writeTo(ByteOutput output) {
        output.write(bytes, 0, size());
    }

    @Override
    public String toString(Charset charset) {
        return new String(bytes, 0, size(), charset);
    }

    @Override
    public boolean isValidUtf8() {
        return Utf8.isWellFormedRange(bytes, 0, size());
    }

    @Override
    public int partialIsValidUtf8(int state, int offset, int length) {
        return Utf8.partialEncode(state, bytes, offset, offset + length);
    }

    @Override
    public int partialHash(int h, int offset, int length) {
        // Folds each signed byte into h as h*31+b: starting from h = 1, the bytes 2 and 3 give 33,
        // then 1026.
        for (int i = offset; i < offset + length; i++) {
            h = h * 31 + bytes[i];
        }
        return h;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteString)) {
            return false;
        }
        ByteString that = (ByteString) other;
        if (size() != that.size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        // A rope is left to compare itself against this flat string.
        if (that instanceof RopeByteString) {
            return that.equals(this);
        }
        int thisHash = peekCachedHashCode();
        int thatHash = that.peekCachedHashCode();
        // A cached hash of 0 counts as unknown; only two known hashes that differ prove the
        // strings differ.
        if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
            return false;
        }
        return equalsRange(that, 0, size());
    }

    @Override
    public boolean equalsRange(ByteString other, int offset, int length) {
        // Compares this string's first length bytes with other's bytes starting at offset; both
        // ranges must fit.
        if (length > size()) {
            throw new IllegalArgumentException("Length too large: " + length + size());
        }
        if (offset + length > other.size()) {
            throw new IllegalArgumentException("Ran off end of other: " + offset + ", " + length + ", " + other.size());
        }
        // Two flat arrays are compared directly; any other kind of string is cut to the range and
        // compared through equals.
        if (other instanceof LiteralByteString) {
            byte[] otherBytes = ((LiteralByteString) other).bytes;
            for (int i = 0; i < length; i++) {
                if (bytes[i] != otherBytes[offset + i]) {
                    return false;
                }
            }
            return true;
        }
        return other.substring(offset, offset + length).equals(substring(0, length));
    }

    @Override
    public CodedReader newCodedInput() {
        return CodedReader.wrapBytes(bytes, 0, size(), true);
    }

    /**
     * The buffer only feeds the rope's input stream, which reads array-backed buffers through
     * their array; the bytes are never written through it.
     */
    @Override
    public ByteBuffer asReadOnlyByteBuffer() {
        return ByteBuffer.wrap(bytes, 0, size());
    }
}
