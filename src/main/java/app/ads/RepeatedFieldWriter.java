/*
 * Writes message fields in protobuf wire format by forwarding to an OutputWriter. Each scalar type
 * has a single-value method and a list method; a list is written either packed, as one tag with
 * wire type 2, a varint byte length computed in a first pass and then the untagged values in a
 * second pass, or as one tagged value per element. The constructor registers itself in
 * outputWriter.fieldWriter and from() reuses that instance, so repeated from() calls share one
 * writer, and writeGroup passes it on to nested schemas. Signed sint values are zigzag-mapped here
 * before reaching the varint writers.
 */
package app.ads;

import java.util.List;

/**
 * Writes single and repeated field values to an {@link OutputWriter}. Repeated values are either
 * written packed (one length-delimited record) or as one tagged record per element.
 */
public final class RepeatedFieldWriter {

    /**
     * Every write goes to this writer, which also holds the back-reference that from() and
     * writeGroup read.
     */
    public final OutputWriter output;

    public RepeatedFieldWriter(OutputWriter outputWriter) {
        ProtoUtil.checkNotNull(outputWriter, "output");
        this.output = outputWriter;
        // Registering here lets from() return this instance later and lets writeGroup hand it to
        // nested schemas.
        outputWriter.fieldWriter = this;
    }

    public static RepeatedFieldWriter from(OutputWriter outputWriter) {
        // Reuses the writer already attached to the output, creating and attaching one only on
        // first use.
        return outputWriter.fieldWriter != null ? outputWriter.fieldWriter : new RepeatedFieldWriter(outputWriter);
    }

    /**
     * The packed form is the tag with wire type 2, a varint byte count, then untagged varints; the
     * list is walked twice because the count must come before the data. Example: [1, 300] needs 1
     * + 2 = 3 bytes, so the output is the tag, 3, then the two varints.
     */
    public final void writeInt32List(int fieldNumber, List list, boolean packed) {
        int writeIndex = 0;
        if (packed) {
            // In packed mode an empty list still writes this tag followed by length 0, while the
            // unpacked loop below writes nothing for it.
            this.output.writeTag(fieldNumber, 2);
            int sizeIndex = 0;
            int dataSize = 0;
            while (sizeIndex < list.size()) {
                sizeIndex++;
                dataSize = OutputWriter.computeInt32SizeNoTag(((Integer) list.get(sizeIndex - 1)).intValue()) + dataSize;
            }
            // The prefix counts bytes, not elements, and is itself written as a varint.
            this.output.writeInt32NoTag(dataSize);
            while (writeIndex < list.size()) {
                writeIndex++;
                this.output.writeInt32NoTag(((Integer) list.get(writeIndex - 1)).intValue());
            }
            return;
        }
        // The unpacked form repeats the full tag before every element, so each value can be
        // decoded on its own.
        for (int index = 0; index < list.size(); index++) {
            this.output.writeInt32(fieldNumber, ((Integer) list.get(index)).intValue());
        }
    }

    /**
     * A single int32 goes straight to OutputWriter.writeInt32, which writes both the tag and the
     * value.
     */
    public final void writeInt32(int fieldNumber, int value) {
        this.output.writeInt32(fieldNumber, value);
    }

    /**
     * Same two-pass layout as writeInt32List, but sizes and bytes come from the uint32 routines,
     * so the int bits are treated as unsigned.
     */
    public final void writeUInt32List(int fieldNumber, List list, boolean packed) {
        int writeIndex = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int sizeIndex = 0;
            int dataSize = 0;
            while (sizeIndex < list.size()) {
                sizeIndex++;
                dataSize = OutputWriter.computeUInt32SizeNoTag(((Integer) list.get(sizeIndex - 1)).intValue()) + dataSize;
            }
            this.output.writeInt32NoTag(dataSize);
            while (writeIndex < list.size()) {
                writeIndex++;
                this.output.writeUInt32NoTag(((Integer) list.get(writeIndex - 1)).intValue());
            }
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            this.output.writeUInt32(fieldNumber, ((Integer) list.get(index)).intValue());
        }
    }

    public final void writeUInt32(int fieldNumber, int value) {
        this.output.writeUInt32(fieldNumber, value);
    }

    /**
     * Enum numbers share the uint32 varint path, so writeEnum and writeUInt32 produce identical
     * bytes.
     */
    public final void writeEnum(int fieldNumber, int value) {
        this.output.writeUInt32(fieldNumber, value);
    }

    /**
     * Each value is zigzag-mapped before sizing and writing: (v >> 31) spreads the sign bit across
     * the word and v + v shifts left, so -1 becomes 1, 1 becomes 2 and -2 becomes -1 ^ -4 = 3,
     * which keeps small negatives short.
     */
    public final void writeSInt32List(int fieldNumber, List list, boolean packed) {
        int writeIndex = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int sizeIndex = 0;
            int dataSize = 0;
            while (sizeIndex < list.size()) {
                sizeIndex++;
                int intValue = ((Integer) list.get(sizeIndex - 1)).intValue();
                // zigzag encoding
                dataSize = OutputWriter.computeInt32SizeNoTag((intValue >> 31) ^ (intValue + intValue)) + dataSize;
            }
            // The length prefix is the sum of the zigzagged sizes, so the size pass and the write
            // pass must apply the same mapping.
            this.output.writeInt32NoTag(dataSize);
            while (writeIndex < list.size()) {
                writeIndex++;
                OutputWriter outputWriter = this.output;
                int intValue2 = ((Integer) list.get(writeIndex - 1)).intValue();
                outputWriter.writeInt32NoTag((intValue2 >> 31) ^ (intValue2 + intValue2));
            }
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            OutputWriter outputWriter2 = this.output;
            int intValue3 = ((Integer) list.get(index)).intValue();
            outputWriter2.writeInt32(fieldNumber, (intValue3 >> 31) ^ (intValue3 + intValue3));
        }
    }

    /**
     * Single-value form of the same mapping; writeSInt32(f, -1) writes field f with varint 1.
     */
    public final void writeSInt32(int fieldNumber, int value) {
        this.output.writeInt32(fieldNumber, (value >> 31) ^ (value + value));
    }

    /**
     * Fixed32 values always take 4 bytes, so the packed length is 4 times the element count, e.g.
     * 12 for three values.
     */
    public final void writeFixed32List(int fieldNumber, List list, boolean packed) {
        int writeIndex = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int sizeIndex = 0;
            int dataSize = 0;
            while (sizeIndex < list.size()) {
                sizeIndex++;
                ((Integer) list.get(sizeIndex - 1)).intValue();
                dataSize += 4;
            }
            this.output.writeInt32NoTag(dataSize);
            while (writeIndex < list.size()) {
                writeIndex++;
                this.output.writeFixed32NoTag(((Integer) list.get(writeIndex - 1)).intValue());
            }
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            this.output.writeFixed32(fieldNumber, ((Integer) list.get(index)).intValue());
        }
    }

    public final void writeFixed32(int fieldNumber, int value) {
        this.output.writeFixed32(fieldNumber, value);
    }

    /**
     * Shares the fixed32 byte layout; the sign lies only in how the 32 bits are read back, so the
     * bytes match writeFixed32List.
     */
    public final void writeSFixed32List(int fieldNumber, List list, boolean packed) {
        int writeIndex = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int sizeIndex = 0;
            int dataSize = 0;
            while (sizeIndex < list.size()) {
                sizeIndex++;
                ((Integer) list.get(sizeIndex - 1)).intValue();
                dataSize += 4;
            }
            this.output.writeInt32NoTag(dataSize);
            while (writeIndex < list.size()) {
                writeIndex++;
                this.output.writeFixed32NoTag(((Integer) list.get(writeIndex - 1)).intValue());
            }
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            this.output.writeFixed32(fieldNumber, ((Integer) list.get(index)).intValue());
        }
    }

    public final void writeSFixed32(int fieldNumber, int value) {
        this.output.writeFixed32(fieldNumber, value);
    }

    /**
     * int64 goes through the uint64 varint routines, so a negative value is written as its 64-bit
     * two's-complement pattern and is not zigzagged.
     */
    public final void writeInt64List(int fieldNumber, List list, boolean packed) {
        int writeIndex = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int sizeIndex = 0;
            int dataSize = 0;
            while (sizeIndex < list.size()) {
                sizeIndex++;
                dataSize = OutputWriter.computeUInt64SizeNoTag(((Long) list.get(sizeIndex - 1)).longValue()) + dataSize;
            }
            this.output.writeInt32NoTag(dataSize);
            while (writeIndex < list.size()) {
                writeIndex++;
                this.output.writeUInt64NoTag(((Long) list.get(writeIndex - 1)).longValue());
            }
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            this.output.writeUInt64(fieldNumber, ((Long) list.get(index)).longValue());
        }
    }

    /**
     * Uses the same uint64 path as the list form, so writeInt64 and writeUInt64 emit identical
     * bytes for the same long.
     */
    public final void writeInt64(int fieldNumber, long value) {
        this.output.writeUInt64(fieldNumber, value);
    }

    public final void writeUInt64List(int fieldNumber, List list, boolean packed) {
        int writeIndex = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int sizeIndex = 0;
            int dataSize = 0;
            while (sizeIndex < list.size()) {
                sizeIndex++;
                dataSize = OutputWriter.computeUInt64SizeNoTag(((Long) list.get(sizeIndex - 1)).longValue()) + dataSize;
            }
            this.output.writeInt32NoTag(dataSize);
            while (writeIndex < list.size()) {
                writeIndex++;
                this.output.writeUInt64NoTag(((Long) list.get(writeIndex - 1)).longValue());
            }
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            this.output.writeUInt64(fieldNumber, ((Long) list.get(index)).longValue());
        }
    }

    public final void writeUInt64(int fieldNumber, long value) {
        this.output.writeUInt64(fieldNumber, value);
    }

    /**
     * The 64-bit zigzag uses >> 63: -3 becomes -1 ^ -6 = 5 and 3 becomes 6, and the results are
     * sized and written as uint64 varints.
     */
    public final void writeSInt64List(int fieldNumber, List list, boolean packed) {
        int writeIndex = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int sizeIndex = 0;
            int dataSize = 0;
            while (sizeIndex < list.size()) {
                sizeIndex++;
                long longValue = ((Long) list.get(sizeIndex - 1)).longValue();
                // zigzag encoding
                dataSize = OutputWriter.computeUInt64SizeNoTag((longValue >> 63) ^ (longValue + longValue)) + dataSize;
            }
            this.output.writeInt32NoTag(dataSize);
            while (writeIndex < list.size()) {
                writeIndex++;
                OutputWriter outputWriter = this.output;
                long longValue2 = ((Long) list.get(writeIndex - 1)).longValue();
                outputWriter.writeUInt64NoTag((longValue2 >> 63) ^ (longValue2 + longValue2));
            }
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            OutputWriter outputWriter2 = this.output;
            long longValue3 = ((Long) list.get(index)).longValue();
            outputWriter2.writeUInt64(fieldNumber, (longValue3 >> 63) ^ (longValue3 + longValue3));
        }
    }

    /**
     * One-value form of the 64-bit zigzag above.
     */
    public final void writeSInt64(int fieldNumber, long value) {
        this.output.writeUInt64(fieldNumber, (value >> 63) ^ (value + value));
    }

    /**
     * Each element takes 8 bytes, so two values give a packed length of 16.
     */
    public final void writeFixed64List(int fieldNumber, List list, boolean packed) {
        int writeIndex = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int sizeIndex = 0;
            int dataSize = 0;
            while (sizeIndex < list.size()) {
                sizeIndex++;
                ((Long) list.get(sizeIndex - 1)).longValue();
                dataSize += 8;
            }
            this.output.writeInt32NoTag(dataSize);
            while (writeIndex < list.size()) {
                writeIndex++;
                this.output.writeFixed64NoTag(((Long) list.get(writeIndex - 1)).longValue());
            }
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            this.output.writeFixed64(fieldNumber, ((Long) list.get(index)).longValue());
        }
    }

    public final void writeFixed64(int fieldNumber, long value) {
        this.output.writeFixed64(fieldNumber, value);
    }

    /**
     * Produces the same bytes as writeFixed64List; the sign only matters when decoding.
     */
    public final void writeSFixed64List(int fieldNumber, List list, boolean packed) {
        int writeIndex = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int sizeIndex = 0;
            int dataSize = 0;
            while (sizeIndex < list.size()) {
                sizeIndex++;
                ((Long) list.get(sizeIndex - 1)).longValue();
                dataSize += 8;
            }
            this.output.writeInt32NoTag(dataSize);
            while (writeIndex < list.size()) {
                writeIndex++;
                this.output.writeFixed64NoTag(((Long) list.get(writeIndex - 1)).longValue());
            }
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            this.output.writeFixed64(fieldNumber, ((Long) list.get(index)).longValue());
        }
    }

    public final void writeSFixed64(int fieldNumber, long value) {
        this.output.writeFixed64(fieldNumber, value);
    }

    /**
     * Floats are stored as their raw 32-bit pattern through floatToRawIntBits, which keeps NaN bit
     * patterns unchanged; the packed length is 4 per element.
     */
    public final void writeFloatList(int fieldNumber, List list, boolean packed) {
        int writeIndex = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int sizeIndex = 0;
            int dataSize = 0;
            while (sizeIndex < list.size()) {
                sizeIndex++;
                ((Float) list.get(sizeIndex - 1)).floatValue();
                dataSize += 4;
            }
            this.output.writeInt32NoTag(dataSize);
            while (writeIndex < list.size()) {
                writeIndex++;
                this.output.writeFixed32NoTag(Float.floatToRawIntBits(((Float) list.get(writeIndex - 1)).floatValue()));
            }
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            this.output.writeFixed32(fieldNumber, Float.floatToRawIntBits(((Float) list.get(index)).floatValue()));
        }
    }

    /**
     * Uses the same raw-bits conversion as the list form, written as a tagged fixed32.
     */
    public final void writeFloat(int fieldNumber, float f) {
        this.output.writeFixed32(fieldNumber, Float.floatToRawIntBits(f));
    }

    /**
     * Doubles use doubleToRawLongBits and 8-byte fixed64 records, so three values give a packed
     * length of 24.
     */
    public final void writeDoubleList(int fieldNumber, List list, boolean packed) {
        int writeIndex = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int sizeIndex = 0;
            int dataSize = 0;
            while (sizeIndex < list.size()) {
                sizeIndex++;
                ((Double) list.get(sizeIndex - 1)).doubleValue();
                dataSize += 8;
            }
            this.output.writeInt32NoTag(dataSize);
            while (writeIndex < list.size()) {
                writeIndex++;
                this.output.writeFixed64NoTag(Double.doubleToRawLongBits(((Double) list.get(writeIndex - 1)).doubleValue()));
            }
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            this.output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(((Double) list.get(index)).doubleValue()));
        }
    }

    public final void writeDouble(int fieldNumber, double d) {
        this.output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(d));
    }

    /**
     * In packed form each boolean is one raw byte, 1 or 0, so the length prefix equals the element
     * count.
     */
    public final void writeBoolList(int fieldNumber, List list, boolean packed) {
        int writeIndex = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int sizeIndex = 0;
            int dataSize = 0;
            while (sizeIndex < list.size()) {
                sizeIndex++;
                ((Boolean) list.get(sizeIndex - 1)).booleanValue();
                dataSize++;
            }
            this.output.writeInt32NoTag(dataSize);
            while (writeIndex < list.size()) {
                writeIndex++;
                this.output.writeRawByte(((Boolean) list.get(writeIndex - 1)).booleanValue() ? (byte) 1 : (byte) 0);
            }
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            this.output.writeBool(fieldNumber, ((Boolean) list.get(index)).booleanValue());
        }
    }

    public final void writeBool(int fieldNumber, boolean value) {
        this.output.writeBool(fieldNumber, value);
    }

    /**
     * Strings are never packed, and each element becomes its own tagged record; a plain List must
     * hold only Strings, or the cast throws ClassCastException.
     */
    public final void writeStringList(int fieldNumber, List list) {
        int writeIndex = 0;
        if (list instanceof ObservableList) {
            // elements may be stored either as String or as ByteString
            ObservableList observableList = (ObservableList) list;
            while (writeIndex < list.size()) {
                writeIndex++;
                Object item = observableList.getItem(writeIndex - 1);
                if (item instanceof String) {
                    this.output.writeString(fieldNumber, (String) item);
                } else {
                    this.output.writeBytes(fieldNumber, (ByteString) item);
                }
            }
            return;
        }
        while (writeIndex < list.size()) {
            writeIndex++;
            this.output.writeString(fieldNumber, (String) list.get(writeIndex - 1));
        }
    }

    public final void writeString(int fieldNumber, String str) {
        this.output.writeString(fieldNumber, str);
    }

    /**
     * Like strings, bytes fields are written as one tagged record per element with no packed form,
     * and an empty list writes nothing.
     */
    public final void writeBytesList(int fieldNumber, List list) {
        for (int index = 0; index < list.size(); index++) {
            this.output.writeBytes(fieldNumber, (ByteString) list.get(index));
        }
    }

    public final void writeBytes(int fieldNumber, ByteString byteString) {
        this.output.writeBytes(fieldNumber, byteString);
    }

    /**
     * Wire type 3 opens a group, which must later be closed under the same field number by
     * writeEndGroup with wire type 4.
     */
    @Deprecated
    public final void writeStartGroup(int fieldNumber) {
        this.output.writeTag(fieldNumber, 3);
    }

    /**
     * Groups have no length prefix: the start tag, the nested fields written by the schema and the
     * end tag under the same field number mark their bounds. The schema receives
     * outputWriter.fieldWriter, the writer most recently registered on this output, so nested
     * fields land in the same output.
     */
    public final void writeGroup(int fieldNumber, Object obj, MessageSchema schema) {
        OutputWriter outputWriter = this.output;
        ProtoMessage3 message = (ProtoMessage3) obj;
        outputWriter.writeTag(fieldNumber, 3);
        schema.writeTo(message, outputWriter.fieldWriter);
        outputWriter.writeTag(fieldNumber, 4);
    }

    /**
     * Closes a group opened by writeStartGroup under the matching field number.
     */
    @Deprecated
    public final void writeEndGroup(int fieldNumber) {
        this.output.writeTag(fieldNumber, 4);
    }

    /**
     * Despite the name, this delegates to writeMessage and writes no group tags, so the bytes
     * follow writeMessage's format.
     */
    public final void writeGroupField(int fieldNumber, Object obj, MessageSchema schema) {
        this.output.writeMessage(fieldNumber, (ProtoMessage3) obj, schema);
    }

    /**
     * Behaves exactly like writeUInt32List; the packed flag still chooses between the two layouts.
     */
    public final void writeUInt32ListPacked(int fieldNumber, List list, boolean packed) {
        int writeIndex = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int sizeIndex = 0;
            int dataSize = 0;
            while (sizeIndex < list.size()) {
                sizeIndex++;
                dataSize = OutputWriter.computeUInt32SizeNoTag(((Integer) list.get(sizeIndex - 1)).intValue()) + dataSize;
            }
            this.output.writeInt32NoTag(dataSize);
            while (writeIndex < list.size()) {
                writeIndex++;
                this.output.writeUInt32NoTag(((Integer) list.get(writeIndex - 1)).intValue());
            }
            return;
        }
        for (int index = 0; index < list.size(); index++) {
            this.output.writeUInt32(fieldNumber, ((Integer) list.get(index)).intValue());
        }
    }
}
