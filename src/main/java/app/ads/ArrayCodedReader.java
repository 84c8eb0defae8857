/*
 * Decodes protocol-buffer wire-format values from a byte array by moving a read position between
 * two bounds: bufferEnd, the bytes present, and currentLimit, the bytes allowed. Every value read
 * goes through readRawByte or readRawBytes, which check both bounds and call refill when the array
 * runs out before the limit. pushLimit and popLimit must be paired around each nested
 * length-delimited value, with the old limit passed back to popLimit. readTag stores lastTag so
 * that skipField can confirm, through checkLastTagWas, that a group closed with its matching end
 * tag.
 */
package app.ads;

import java.nio.charset.StandardCharsets;

/**
 * Reads the wire format from a byte array. Subclasses may fill the array as reading goes on by
 * overriding {@link #refill}. Every read stops at the current limit and throws
 * InvalidProtocolBufferException (undeclared) when the bytes end inside a value.
 */
public class ArrayCodedReader extends CodedReader {
    /**
     * Not final, so a refill override may put a different array here.
     */
    public byte[] buffer;
    /** End of the bytes available in buffer. */
    public int bufferEnd;
    /**
     * Index of the next byte in buffer; currentLimit is an absolute index in the same array and is
     * compared with it directly.
     */
    public int position;
    public final int start;
    /** Absolute end of the bytes that may be read, or Integer.MAX_VALUE. */
    public int currentLimit = DEFAULT_LIMIT;
    public final boolean immutable;

    /**
     * With offset 2 and length 5, reads cover indices 2 to 6 and bufferEnd is 7; the last argument
     * is not stored.
     */
    public ArrayCodedReader(byte[] data, int offset, int length, boolean immutable, Object unused) {
        super(null);
        this.buffer = data;
        this.position = offset;
        this.start = offset;
        this.bufferEnd = offset + length;
        this.immutable = immutable;
    }

    /** Makes at least count more bytes available past bufferEnd; false at the end of the input. */
    protected boolean refill(int count) {
        // The base reader has no more input, so reaching bufferEnd is the end of the input.
        return false;
    }

    @Override
    public boolean isAtEnd() {
        // The pushed limit ends a nested value even when more bytes remain in buffer.
        return position == currentLimit || (position == bufferEnd && !refill(1));
    }

    public final byte readRawByte() {
        if (position == currentLimit || (position == bufferEnd && !refill(1))) {
            throw sneakyThrow(InvalidProtocolBufferException.truncatedMessage());
        }
        return buffer[position++];
    }

    public final byte[] readRawBytes(int size) {
        if (size < 0) {
            throw sneakyThrow(InvalidProtocolBufferException.negativeSize());
        }
        // A length past the limit fails before any refill is asked for.
        if (size > currentLimit - position) {
            throw sneakyThrow(InvalidProtocolBufferException.truncatedMessage());
        }
        int available = bufferEnd - position;
        // Only the missing bytes are requested: with 3 available and a size of 10, refill is asked
        // for 7.
        if (size > available && !refill(size - available)) {
            throw sneakyThrow(InvalidProtocolBufferException.truncatedMessage());
        }
        // The result is always a new array, so later changes to buffer do not reach it.
        byte[] result = new byte[size];
        System.arraycopy(buffer, position, result, 0, size);
        position += size;
        return result;
    }

    @Override
    public int readTag() {
        // Tag 0 means the end of input, and the group loop in skipField stops on it.
        if (isAtEnd()) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        // The field number is the tag shifted right by 3, and field 0 is invalid: tag 5 (wire type
        // 5, field 0) is rejected.
        if ((lastTag >>> 3) == 0) {
            throw sneakyThrow(InvalidProtocolBufferException.invalidTag());
        }
        return lastTag;
    }

    @Override
    public void setLastTag(int tag) {
        lastTag = tag;
    }

    @Override
    public void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        if (lastTag != value) {
            throw InvalidProtocolBufferException.invalidEndTag();
        }
    }

    @Override
    public boolean skipField(int tag) throws InvalidProtocolBufferException {
        // The low 3 bits give the wire type: 0 varint, 1 eight bytes, 2 length-prefixed, 3 group
        // start, 4 group end, 5 four bytes.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                readRawBytes(8);
                return true;
            case 2:
                readRawBytes(readRawVarint32());
                return true;
            case 3:
                // The end tag keeps the field number and sets wire type 4: start tag 11 (field 1,
                // type 3) expects 12.
                int endTag = (tag & ~7) | 4;
                int next;
                // Skips nested fields until the input ends (tag 0) or an end-group tag makes
                // skipField return false, which leaves that tag in lastTag.
                do {
                    next = readTag();
                } while (next != 0 && skipField(next));
                checkLastTagWas(endTag);
                return true;
            case 4:
                // False tells the enclosing group loop that its end tag has been read.
                return false;
            case 5:
                readRawBytes(4);
                return true;
            default:
                throw new ProtocolTagException("");
        }
    }

    @Override
    public long readRawVarint64() {
        long result = 0;
        // Seven payload bits per byte, low group first: bytes 0xAC 0x02 give 0x2C plus 2 shifted
        // by 7, which is 300. Ten bytes that all have the high bit set are malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            // A signed byte is non-negative exactly when its continuation bit 0x80 is clear.
            if (b >= 0) {
                return result;
            }
        }
        throw sneakyThrow(InvalidProtocolBufferException.malformedVarint());
    }

    @Override
    public int readRawVarint32() {
        // Keeps the low 32 bits, so a negative int32 written as a ten-byte varint comes back as
        // the same int.
        return (int) readRawVarint64();
    }

    public final int readRawLittleEndian32() {
        // Least significant byte first, and Java evaluates the operands left to right: 01 00 00 00
        // reads as 1. The 0xFF masks stop each byte from being sign-extended.
        return (readRawByte() & 0xFF) | (readRawByte() & 0xFF) << 8 | (readRawByte() & 0xFF) << 16 | (readRawByte() & 0xFF) << 24;
    }

    public final long readRawLittleEndian64() {
        // Both halves are read as unsigned, so the low word's top bit cannot spread into the high
        // word.
        long low = readRawLittleEndian32() & 0xFFFFFFFFL;
        long high = readRawLittleEndian32() & 0xFFFFFFFFL;
        return low | high << 32;
    }

    @Override
    public double readDouble() {
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public float readFloat() {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public long readUInt64() {
        return readRawVarint64();
    }

    @Override
    public long readInt64() {
        return readRawVarint64();
    }

    @Override
    public int readInt32() {
        return readRawVarint32();
    }

    @Override
    public long readFixed64() {
        return readRawLittleEndian64();
    }

    @Override
    public int readFixed32() {
        return readRawLittleEndian32();
    }

    @Override
    public boolean readBool() {
        // Any nonzero varint reads as true.
        return readRawVarint64() != 0;
    }

    @Override
    public String readString() {
        // The JDK decoder replaces malformed UTF-8 rather than failing, which
        // readStringRequireUtf8 does not do.
        return new String(readRawBytes(readRawVarint32()), StandardCharsets.UTF_8);
    }

    @Override
    public String readStringRequireUtf8() {
        byte[] bytes = readRawBytes(readRawVarint32());
        if (!Utf8.isWellFormed(bytes)) {
            throw sneakyThrow(InvalidProtocolBufferException.invalidUtf8());
        }
        return Utf8.decodeUtf8(bytes, 0, bytes.length);
    }

    @Override
    public ByteString readBytes() {
        int size = readRawVarint32();
        // A length of 0 returns the shared EMPTY constant and allocates nothing.
        return size == 0 ? ByteString.EMPTY : new LiteralByteString(readRawBytes(size));
    }

    @Override
    public int readUInt32() {
        return readRawVarint32();
    }

    @Override
    public int readEnum() {
        return readRawVarint32();
    }

    @Override
    public int readSFixed32() {
        return readRawLittleEndian32();
    }

    @Override
    public long readSFixed64() {
        return readRawLittleEndian64();
    }

    @Override
    public long readSInt64() {
        // ZigZag maps 0, 1, 2, 3 back to 0, -1, 1, -2, so small negative numbers stay short on the
        // wire.
        return decodeZigZag64(readRawVarint64());
    }

    @Override
    public int readSInt32() {
        return decodeZigZag32(readRawVarint32());
    }

    /** Limits reading to byteLimit more bytes; returns the old limit for popLimit. */
    @Override
    public int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
        if (byteLimit < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        int oldLimit = currentLimit;
        // A nested limit can never reach past its parent: at position 10 with a limit of 20,
        // pushLimit(15) fails.
        if (byteLimit > oldLimit - position) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        // Stored as an absolute index: position 10 plus 5 gives 15.
        currentLimit = position + byteLimit;
        return oldLimit;
    }

    @Override
    public void popLimit(int oldLimit) {
        // Takes the value pushLimit returned, once the nested value has been read.
        currentLimit = oldLimit;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
