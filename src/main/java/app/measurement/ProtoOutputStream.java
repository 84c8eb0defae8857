/*
 * Abstract encoder in the protocol-buffer wire format. Static helpers compute how many bytes
 * varints, tags, strings, byte strings and nested messages take. Subclasses implement the abstract
 * write methods over a concrete buffer. A caller can size a buffer with these helpers, write into
 * it, then call checkNoSpaceLeft to confirm it was filled exactly.
 */
package app.measurement;

import app.ads.ByteOutput;
import app.ads.ByteString;
import app.ads.GeneratedMessageBase;
import app.ads.LazyField;
import app.ads.MessageSchema;
import app.ads.RepeatedFieldWriter;
import app.ads.UnpairedSurrogateException;
import app.ads.Utf8;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ProtoOutputStream extends ByteOutput {
    /**
     * Read once when the class initializes, so later changes to MemoryOps.useUnsafeVariant are not
     * seen here.
     */
    public static final boolean unsafeAvailable = MemoryOps.useUnsafeVariant;
    public RepeatedFieldWriter delegate;
    public static final Logger logger = Logger.getLogger(ProtoOutputStream.class.getName());

    public ProtoOutputStream() {
    }

    public ProtoOutputStream(ServiceArgs tag) {
    }

    public static int computeMessageSize(GeneratedMessageBase schema, MessageSchema visitor) {
        GeneratedMessageBase list = (GeneratedMessageBase) schema;
        // A value of -1 marks a size not yet computed. The computed size is stored back on the
        // message, so later calls skip the schema walk. The result is the length prefix plus the
        // body: a 300-byte body gives 2 + 300 = 302.
        int memoizedSize = list.getMemoizedSerializedSize();
        if (memoizedSize == -1) {
            memoizedSize = visitor.getSerializedSize(list);
            list.setMemoizedSerializedSize(memoizedSize);
        }
        return computeRawVarint32Size(memoizedSize) + memoizedSize;
    }

    // The tag size is counted twice: once for the opening and once for the closing tag.
    @Deprecated
    public static int computeMessageSizeWithTag(int fieldNumber, GeneratedMessageBase value, MessageSchema visitor) {
        // Shifting by 3 leaves the wire-type bits zero, and those bits do not change the varint
        // length. Field 1 gives tag 8, which is one byte, doubled to 2, plus the body size; no
        // length prefix is added.
        int computeRawVarint32Size = computeRawVarint32Size(fieldNumber << 3);
        int computeRawVarint32Size2 = computeRawVarint32Size + computeRawVarint32Size;
        GeneratedMessageBase list = (GeneratedMessageBase) value;
        int memoizedSize = list.getMemoizedSerializedSize();
        if (memoizedSize == -1) {
            memoizedSize = visitor.getSerializedSize(list);
            list.setMemoizedSerializedSize(memoizedSize);
        }
        return computeRawVarint32Size2 + memoizedSize;
    }

    public static int computeFieldTagSize(int fieldNumber) {
        return computeRawVarint32Size(fieldNumber << 3);
    }

    public static int computeLengthPrefixedSize(LazyField value) {
        int serializedSize = value.getSerializedSize();
        return computeRawVarint32Size(serializedSize) + serializedSize;
    }

    // Number of bytes needed to encode the value as a varint (7 bits per byte).
    public static int computeRawVarint32Size(int value) {
        // Each mask tests whether any bit above the next 7-bit group is set. For 300, 300 & -128
        // is 256, but 300 & -16384 is 0, so it needs 2 bytes. Any negative int has its top bit set
        // and yields 5.
        if ((value & (-128)) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if (((-2097152) & value) == 0) {
            return 3;
        }
        return (value & (-268435456)) == 0 ? 4 : 5;
    }

    public static ProtoOutputStream wrap(byte[] bArr) {
        int length = bArr.length;
        return new ArrayOutputStream(bArr, 0, length);
    }

    public static boolean isUnsafeAvailable() {
        return unsafeAvailable;
    }

    public static int computeNestedSize(ByteString string) {
        int size = string.size();
        return computeRawVarint32Size(size) + size;
    }

    public final void checkNoSpaceLeft() {
        // Throws if the subclass reports any unused space, meaning fewer bytes were written than
        // the buffer holds.
        if (spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    // Negative values are sign-extended and always take ten bytes.
    public static int computeInt32SizeNoTag(int value) {
        if (value >= 0) {
            return computeRawVarint32Size(value);
        }
        return 10;
    }

    public static int computeStringSizeNoTag(String value) {
        int length;
        try {
            length = Utf8.encodedLength(value);
        } catch (UnpairedSurrogateException e) {
            // On an unpaired surrogate, this measures the same getBytes conversion that
            // writeStringNoTag writes, so the computed size matches that path.
            length = value.getBytes(Bytes.UTF_8).length;
        }
        return computeRawVarint32Size(length) + length;
    }

    public static int computeUInt64SizeNoTag(long value) {
        if ((value & (-128)) == 0) {
            return 1;
        }
        // Negative longs have bit 63 set and take the full 10 bytes.
        if (value < 0) {
            return 10;
        }
        int i = 2;
        // Narrows the count in steps. For 2^35 the first mask hits, i becomes 6, and the shift
        // leaves 128, which trips neither later mask. That gives 6 bytes for a 36-bit value.
        if ((value & (-34359738368L)) != 0) {
            i = 6;
            value >>>= 28;
        }
        if ((value & (-2097152)) != 0) {
            i += 2;
            value >>>= 14;
        }
        return (value & (-16384)) != 0 ? i + 1 : i;
    }

    public abstract int spaceLeft();

    public abstract void writeBoolField(int fieldNumber, boolean value);

    public abstract void writeBytesField(int fieldNumber, ByteString value);

    public abstract void writeFixed32Field(int fieldNumber, int value);

    public abstract void writeFixed64NoTag(long value);

    public abstract void writeInt32Field(int fieldNumber, int value);

    public abstract void writeInt32NoTag(int value);

    public abstract void writeInt64Field(int fieldNumber, long value);

    public abstract void writeLengthNoTag(int value);

    public abstract void writeRawByte(byte value);

    public abstract void writeRawBytes(byte[] value, int offset, int length);

    public abstract void writeSInt32Field(int fieldNumber, int value);

    public abstract void writeStringField(int i, String str);

    public final void writeStringNoTag(String str, UnpairedSurrogateException unpairedSurrogateException) throws OutOfSpaceException {
        // Logs a warning, then writes the getBytes result as a varint length followed by the raw
        // bytes.
        logger.logp(Level.WARNING, "com.google.protobuf.CodedOutputStream", "inefficientWriteStringNoTag", "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", unpairedSurrogateException);
        byte[] bytes = str.getBytes(Bytes.UTF_8);
        try {
            int length = bytes.length;
            writeLengthNoTag(length);
            writeRawBytes(bytes, 0, length);
        } catch (IndexOutOfBoundsException e) {
            throw new OutOfSpaceException(e);
        }
    }

    public abstract void writeUInt32Field(int fieldNumber, int value);

    public abstract void writeUInt32NoTag(int value);

    public abstract void writeUInt64Field(int fieldNumber, long value);

    public abstract void writeUInt64NoTag(long value);
}
