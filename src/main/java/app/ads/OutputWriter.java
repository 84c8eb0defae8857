/*
 * Encodes fields in the protocol buffer wire format. Each write puts a tag, which is the field
 * number shifted left by three and ORed with the wire type, and then the value as a varint, as
 * fixed-width bytes or as length-prefixed bytes. Subclasses supply the raw byte sinks. The static
 * compute methods predict the same sizes that the writes produce, so callers can size buffers and
 * length prefixes beforehand.
 */
package app.ads;

/**
 * Writes the wire format: tags and values, each value in the encoding its field type names. The
 * static compute methods give the number of bytes each write takes.
 */
public abstract class OutputWriter extends ByteOutput {
    /** The field writer over this output, set when the first one is made. */
    public RepeatedFieldWriter fieldWriter;

    public OutputWriter(Object unused) {
    }

    /** True when array writers may store bytes through {@link UnsafeAccess}. */
    public static boolean hasUnsafeArrayOperations() {
        return UnsafeAccess.hasUnsafeArrayOperations();
    }

    public static int computeUInt32SizeNoTag(int value) {
        // Each varint byte carries 7 bits, and the masks test whether the value fits in 7, 14, 21
        // or 28 bits. For example, 300 has bits above 127 but none above 16383, so it takes 2
        // bytes. Negative ints have the top bit set, so they take 5.
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if ((value & -2097152) == 0) {
            return 3;
        }
        return (value & -268435456) == 0 ? 4 : 5;
    }

    /** Negative values are sign-extended to ten bytes. */
    public static int computeInt32SizeNoTag(int value) {
        // This matches writeInt32NoTag, which writes negatives through writeUInt64NoTag.
        return value >= 0 ? computeUInt32SizeNoTag(value) : 10;
    }

    public static int computeUInt64SizeNoTag(long value) {
        int size = 1;
        // The unsigned shift lets a negative value end the loop. For -1, nine shifts leave 1, so
        // the result is 10 bytes.
        while ((value & -128L) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeInt64SizeNoTag(long value) {
        // There is no zigzag step, so every negative int64 takes 10 bytes.
        return computeUInt64SizeNoTag(value);
    }

    public static int computeTagSize(int fieldNumber) {
        // The wire type sits in the low 3 bits and never changes the size. For example, field 16
        // gives 128, which takes 2 bytes.
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    public static int computeLengthDelimitedFieldSize(int length) {
        // This is the length prefix plus the payload; a 200-byte payload gives 2 + 200 = 202.
        return computeUInt32SizeNoTag(length) + length;
    }

    public static int computeBytesSizeNoTag(ByteString value) {
        return computeLengthDelimitedFieldSize(value.size());
    }

    public static int computeStringSizeNoTag(String value) {
        return computeLengthDelimitedFieldSize(Utf8.encodedLength(value));
    }

    public static int computeMessageSizeNoTag(ProtoMessage3 message, MessageSchema schema) {
        // The size comes from the message's own getSerializedSize, plus its length prefix.
        return computeLengthDelimitedFieldSize(message.getSerializedSize());
    }

    public static int computeMessageSize(int fieldNumber, ProtoMessage3 message, MessageSchema schema) {
        return computeTagSize(fieldNumber) + computeMessageSizeNoTag(message, schema);
    }

    public static int computeLazyFieldSizeNoTag(LazyField field) {
        return computeLengthDelimitedFieldSize(field.getSerializedSize());
    }

    public abstract int spaceLeft();

    public abstract void writeRawByte(byte value);

    public abstract void writeUInt32NoTag(int value);

    public abstract void writeUInt64NoTag(long value);

    public abstract void writeFixed32NoTag(int value);

    public abstract void writeFixed64NoTag(long value);

    public final void writeTag(int fieldNumber, int wireType) {
        // The wire types used below are 0 for varint, 1 for fixed64, 2 for length-delimited and 5
        // for fixed32.
        writeUInt32NoTag(fieldNumber << 3 | wireType);
    }

    public final void writeInt32NoTag(int value) {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            // Widening to long sign-extends the value, which gives the ten bytes that
            // computeInt32SizeNoTag predicts.
            writeUInt64NoTag(value);
        }
    }

    public final void writeInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeInt32NoTag(value);
    }

    public final void writeUInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeUInt32NoTag(value);
    }

    public final void writeUInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        writeFixed32NoTag(value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, 1);
        writeFixed64NoTag(value);
    }

    public final void writeBool(int fieldNumber, boolean value) {
        writeTag(fieldNumber, 0);
        // A bool is a one-byte varint of 0 or 1, so a raw byte is enough.
        writeRawByte(value ? (byte) 1 : (byte) 0);
    }

    public final void writeString(int fieldNumber, String value) {
        writeTag(fieldNumber, 2);
        // The string is encoded first because the prefix must give the UTF-8 byte count, not the
        // char count.
        byte[] bytes = new byte[Utf8.encodedLength(value)];
        Utf8.encodeUtf8(value, bytes, 0, bytes.length);
        writeUInt32NoTag(bytes.length);
        write(bytes, 0, bytes.length);
    }

    public final void writeBytes(int fieldNumber, ByteString value) {
        writeTag(fieldNumber, 2);
        writeUInt32NoTag(value.size());
        value.writeTo(this);
    }

    public final void writeMessage(int fieldNumber, ProtoMessage3 message, MessageSchema schema) {
        writeTag(fieldNumber, 2);
        // The prefix is taken from getSerializedSize, so it must agree with what schema.writeTo
        // then writes.
        writeUInt32NoTag(message.getSerializedSize());
        schema.writeTo(message, RepeatedFieldWriter.from(this));
    }
}
