package app.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Immutable sequence of bytes. A ByteString is either flat ({@link LiteralByteString}, one array)
 * or a rope ({@link RopeByteString}, two byte strings joined without copying).
 */
public abstract class ByteString implements Iterable<Byte> {
    public static final ByteString EMPTY = new LiteralByteString(EmptyBytes.EMPTY_BYTES);

    /** Hash of the contents, 0 until computed. */
    private int hash = 0;

    public static ByteString copyFrom(byte[] bytes, int offset, int size) {
        checkRange(offset, offset + size, bytes.length);
        byte[] copy = new byte[size];
        System.arraycopy(bytes, offset, copy, 0, size);
        return new LiteralByteString(copy);
    }

    public static ByteString copyFrom(byte[] bytes) {
        return copyFrom(bytes, 0, bytes.length);
    }

    public static ByteString copyFromUtf8(String text) {
        return new LiteralByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    public abstract byte byteAt(int index);

    /** Reads a byte whose index the caller has already checked. */
    public abstract byte internalByteAt(int index);

    public abstract int size();

    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public java.util.Iterator<Byte> iterator() {
        return byteIterator();
    }

    public ByteIterator byteIterator() {
        return new ByteSourceIterator(this);
    }

    public final ByteString substring(int beginIndex) {
        return substring(beginIndex, size());
    }

    public abstract ByteString substring(int beginIndex, int endIndex);

    public final ByteString concat(ByteString other) {
        if (Integer.MAX_VALUE - size() < other.size()) {
            throw new IllegalArgumentException("ByteString would be too long: " + size() + "+" + other.size());
        }
        return RopeByteString.concat(this, other);
    }

    /** Copies numberToCopy bytes from sourceOffset of this string to targetOffset of target. */
    public final void copyTo(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
        checkRange(sourceOffset, sourceOffset + numberToCopy, size());
        checkRange(targetOffset, targetOffset + numberToCopy, target.length);
        if (numberToCopy > 0) {
            copyToInternal(target, sourceOffset, targetOffset, numberToCopy);
        }
    }

    public abstract void copyToInternal(byte[] target, int sourceOffset, int targetOffset, int numberToCopy);

    public final byte[] toByteArray() {
        int size = size();
        if (size == 0) {
            return EmptyBytes.EMPTY_BYTES;
        }
        byte[] result = new byte[size];
        copyToInternal(result, 0, 0, size);
        return result;
    }

    /** Hands the bytes to the output in order, without copying them first. */
    public abstract void writeTo(ByteOutput output);

    public abstract String toString(Charset charset);

    public final String toStringUtf8() {
        return size() == 0 ? "" : toString(StandardCharsets.UTF_8);
    }

    /** True when the whole string is well-formed UTF-8. */
    public abstract boolean isValidUtf8();

    /**
     * Continues a UTF-8 check over length bytes from offset, starting in the given state; see
     * {@link Utf8Decoder#partialValidate}.
     */
    public abstract int partialIsValidUtf8(int state, int offset, int length);

    /** Continues the content hash h over length bytes from offset. */
    public abstract int partialHash(int h, int offset, int length);

    public abstract CodedReader newCodedInput();

    /** Depth of the rope tree; 0 for a flat string. */
    public abstract int getTreeDepth();

    public abstract boolean isBalanced();

    @Override
    public abstract boolean equals(Object other);

    @Override
    public final int hashCode() {
        int h = hash;
        if (h == 0) {
            int size = size();
            h = partialHash(size, 0, size);
            if (h == 0) {
                h = 1;
            }
            hash = h;
        }
        return h;
    }

    /** The cached hash, or 0 when it has not been computed. */
    public final int peekCachedHashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return "<ByteString size=" + size() + ">";
    }

    /** Checks that index lies in [0, size). */
    public static void checkIndex(int index, int size) {
        if (((size - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + size);
        }
    }

    /** Checks that [start, end) lies in [0, size) and returns its length. */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }
}
