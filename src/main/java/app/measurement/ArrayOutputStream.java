/*
 * Encodes protobuf wire values straight into a caller's byte array. Varints go out seven bits per
 * byte through writeRawByte. Byte runs and strings are checked against the remaining space before
 * they are copied. Each field writer puts the tag (field number and wire type) before its value.
 * position advances from offset with every write, and spaceLeft is limit minus position.
 */
package app.measurement;

import app.ads.ByteString;
import app.ads.UnpairedSurrogateException;
import app.ads.Utf8;

/**
 * A ProtoOutputStream over a byte array, from offset up to offset + length. A write that does not
 * fit throws OutOfSpaceException.
 */
public final class ArrayOutputStream extends ProtoOutputStream {
    private final byte[] buffer;
    private final int limit;
    private int position;

    public ArrayOutputStream(byte[] buffer, int offset, int length) {
        // The OR is negative when any of offset, length or the room after the range is negative.
        // For example, a 10-byte buffer with offset 4 and length 8 leaves 10 - 12 = -2, so the
        // range is rejected.
        if (((offset | length) | (buffer.length - (offset + length))) < 0) {
            throw new IllegalArgumentException(String.format("Array range is invalid. Buffer.length=%d, offset=%d, length=%d", buffer.length, offset, length));
        }
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    private void writeTag(int fieldNumber, int wireType) {
        // The tag puts the field number above a 3-bit wire type: field 2 with type 0 gives 16.
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    @Override
    public int spaceLeft() {
        return limit - position;
    }

    @Override
    public void writeRawByte(byte value) {
        try {
            // No limit check is made here. A write past the end of the array raises
            // IndexOutOfBoundsException, which is rethrown as OutOfSpaceException.
            buffer[position] = value;
            position++;
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(e);
        }
    }

    @Override
    public void writeRawBytes(byte[] value, int offset, int length) {
        // The check comes before the copy, so a run that does not fit writes nothing.
        if (length > spaceLeft()) {
            throw new OutOfSpaceException(new IndexOutOfBoundsException(String.format("Pos: %d, limit: %d, len: %d", position, limit, length)));
        }
        System.arraycopy(value, offset, buffer, position, length);
        position += length;
    }

    @Override
    public void write(byte[] value, int offset, int length) {
        writeRawBytes(value, offset, length);
    }

    @Override
    public void writeUInt32NoTag(int value) {
        // Masking with -128 tests the bits above the low seven. Every byte except the last carries
        // the continuation bit 0x80, so 300 is written as 0xAC then 0x02. The unsigned shift lets
        // a negative int finish after five bytes.
        while ((value & -128) != 0) {
            writeRawByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    @Override
    public void writeUInt64NoTag(long value) {
        // The same encoding for longs, taking up to ten bytes.
        while ((value & -128L) != 0) {
            writeRawByte((byte) (((int) value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    /** Negative values are sign-extended to ten bytes, as computeInt32SizeNoTag counts them. */
    @Override
    public void writeInt32NoTag(int value) {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    @Override
    public void writeLengthNoTag(int value) {
        writeUInt32NoTag(value);
    }

    /** Little-endian, low byte first. */
    @Override
    public void writeFixed64NoTag(long value) {
        for (int i = 0; i < 8; i++) {
            writeRawByte((byte) (value >> (8 * i)));
        }
    }

    @Override
    public void writeFixed32Field(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        // Wire type 5, then the four value bytes, low byte first.
        for (int i = 0; i < 4; i++) {
            writeRawByte((byte) (value >> (8 * i)));
        }
    }

    @Override
    public void writeBoolField(int fieldNumber, boolean value) {
        writeTag(fieldNumber, 0);
        writeRawByte((byte) (value ? 1 : 0));
    }

    @Override
    public void writeInt32Field(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeInt32NoTag(value);
    }

    @Override
    public void writeSInt32Field(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        // Zigzag encoding keeps small negative numbers short: 0, -1, 1 and -2 become 0, 1, 2 and
        // 3.
        writeUInt32NoTag((value << 1) ^ (value >> 31));
    }

    @Override
    public void writeUInt32Field(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeUInt32NoTag(value);
    }

    @Override
    public void writeInt64Field(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        // A plain varint, so a negative long takes ten bytes.
        writeUInt64NoTag(value);
    }

    @Override
    public void writeUInt64Field(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    @Override
    public void writeBytesField(int fieldNumber, ByteString value) {
        writeTag(fieldNumber, 2);
        // Length-delimited: the byte count goes first, then the bytes.
        writeLengthNoTag(value.size());
        byte[] bytes = value.toByteArray();
        writeRawBytes(bytes, 0, bytes.length);
    }

    /** Ill-formed UTF-16 is written through writeStringNoTag, which logs and replaces it. */
    @Override
    public void writeStringField(int fieldNumber, String value) {
        writeTag(fieldNumber, 2);
        int length;
        try {
            // The UTF-8 length is computed first because the length prefix must come before the
            // encoded bytes.
            length = Utf8.encodedLength(value);
        } catch (UnpairedSurrogateException e) {
            writeStringNoTag(value, e);
            return;
        }
        writeLengthNoTag(length);
        // A string that does not fit throws here, after its length prefix but before any of its
        // bytes are encoded.
        if (length > spaceLeft()) {
            throw new OutOfSpaceException(new IndexOutOfBoundsException("Pos: " + position + ", limit: " + limit + ", len: " + length));
        }
        // The encoder's return value becomes the new position.
        position = Utf8.encodeUtf8(value, buffer, position, length);
    }
}
