/*
 * Serializes wire-format values into an array sized when it is built: each no-tag write goes to
 * the base class's raw encoders, and byte ranges are copied in directly.
 */
package app.ads;

import java.util.Arrays;

/** Writes into an array sized up front, such as a message's serialized size. */
public final class ArrayOutputWriter extends ArrayCodedOutput {
    public ArrayOutputWriter(int size) {
        super(size);
    }

    @Override
    public void writeRawByte(byte value) {
        writeByte(value);
    }

    @Override
    public void writeUInt32NoTag(int value) {
        writeVarint32(value);
    }

    @Override
    public void writeUInt64NoTag(long value) {
        writeVarint64(value);
    }

    @Override
    public void writeFixed32NoTag(int value) {
        writeFixed32(value);
    }

    @Override
    public void writeFixed64NoTag(long value) {
        writeFixed64(value);
    }

    @Override
    public void write(byte[] value, int offset, int length) {
        // The array must already have room for these bytes, because nothing here grows it.
        System.arraycopy(value, offset, buffer, position, length);
        position += length;
        totalBytesWritten += length;
    }

    /** The bytes written so far. */
    public byte[] toByteArray() {
        // Copies only up to position, so an array sized larger than the data comes back trimmed.
        return Arrays.copyOf(buffer, position);
    }
}
