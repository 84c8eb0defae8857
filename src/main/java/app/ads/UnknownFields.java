/*
 * Keeps unknown fields as parallel arrays of tags and values in arrival order, so writing them
 * back repeats the order in which they were parsed. A set is mutable when it comes from
 * newInstance or mutableCopyOf. It gains fields through storeField or mergeFieldFrom, and
 * makeImmutable makes it read-only. The shared default instance is empty and immutable. The tag
 * keeps its wire type in the low three bits, and getSerializedSize, writeTo, equals and hashCode
 * all walk the same count of entries.
 */
package app.ads;

import app.measurement.TextFormatter;
import java.util.Arrays;

/**
 * Fields a parse met that the message does not declare, kept with their tags so that writing the
 * message gives them back. Values are Long for varint and 64-bit records, Integer for 32-bit
 * records and ByteString for length-delimited ones.
 */
public final class UnknownFields {
    /**
     * Empty and read-only, so storeField on it throws; mutableCopyOf or newInstance gives a set
     * that can be written.
     */
    private static final UnknownFields DEFAULT_INSTANCE = new UnknownFields(0, new int[0], new Object[0], false);

    private int count;
    private int[] tags;
    private Object[] values;
    private boolean isMutable;
    /**
     * -1 means no size has been computed yet; any real size is zero or more.
     */
    private int memoizedSerializedSize = -1;

    private UnknownFields(int count, int[] tags, Object[] values, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.isMutable = isMutable;
    }

    public static UnknownFields getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UnknownFields newInstance() {
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    /** A mutable set holding the first set's fields, then the second's. */
    public static UnknownFields mutableCopyOf(UnknownFields first, UnknownFields second) {
        // Capacity is at least 8: two empty sets give 8 slots, while 5 and 6 fields give arrays of
        // 11 with the second set's fields starting at index 5.
        int total = first.count + second.count;
        int[] tags = Arrays.copyOf(first.tags, Math.max(total, 8));
        System.arraycopy(second.tags, 0, tags, first.count, second.count);
        Object[] values = Arrays.copyOf(first.values, Math.max(total, 8));
        System.arraycopy(second.values, 0, values, first.count, second.count);
        return new UnknownFields(total, tags, values, true);
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public boolean isMutable() {
        return isMutable;
    }

    public void makeImmutable() {
        isMutable = false;
    }

    public void storeField(int tag, Object value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        // Full arrays grow to 8 slots while fewer than 4 fields are held and double after that, so
        // 8 becomes 16.
        if (count == tags.length) {
            int capacity = count < 4 ? 8 : count * 2;
            tags = Arrays.copyOf(tags, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        tags[count] = tag;
        values[count] = value;
        count++;
    }

    /** Reads the value of the tag last read from the reader and keeps it; false for a group end. */
    public boolean mergeFieldFrom(int tag, CodedReader input) {
        // Wire types are 0 varint, 1 64-bit, 2 length-delimited, 5 32-bit and 4 group end; tag 26
        // is field 3 with type 2. Any other type, including 3, throws.
        switch (tag & 7) {
            case 0:
                storeField(tag, input.readInt64());
                return true;
            case 1:
                storeField(tag, input.readFixed64());
                return true;
            case 2:
                storeField(tag, input.readBytes());
                return true;
            case 5:
                storeField(tag, input.readFixed32());
                return true;
            case 4:
                return false;
            default:
                throw ArrayCodedReader.sneakyThrow(new ProtocolTagException(""));
        }
    }

    /** Adds one line per field to a message's text form, named by its field number. */
    public void printTo(StringBuilder out, int indent) {
        for (int i = 0; i < count; i++) {
            // Shifting out the three wire-type bits leaves the field number, so tag 26 prints as
            // field 3.
            TextFormatter.printField(out, indent, String.valueOf(tags[i] >>> 3), values[i]);
        }
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            // Each field is counted with its tag varint plus its value, following the same
            // wire-type cases that writeTo uses.
            size += OutputWriter.computeUInt32SizeNoTag(tag);
            Object value = values[i];
            switch (tag & 7) {
                case 0:
                    size += OutputWriter.computeUInt64SizeNoTag((Long) value);
                    break;
                case 1:
                    size += 8;
                    break;
                case 2:
                    size += OutputWriter.computeBytesSizeNoTag((ByteString) value);
                    break;
                default:
                    // Wire type 5 is the only other type mergeFieldFrom stores, so the default
                    // case is a 4-byte value.
                    size += 4;
                    break;
            }
        }
        memoizedSerializedSize = size;
        return size;
    }

    public void writeTo(OutputWriter output) {
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            Object value = values[i];
            output.writeUInt32NoTag(tag);
            switch (tag & 7) {
                case 0:
                    output.writeUInt64NoTag((Long) value);
                    break;
                case 1:
                    output.writeFixed64NoTag((Long) value);
                    break;
                case 2:
                    ByteString bytes = (ByteString) value;
                    // The length goes first, so a reader knows where the bytes end.
                    output.writeUInt32NoTag(bytes.size());
                    bytes.writeTo(output);
                    break;
                default:
                    output.writeFixed32NoTag((Integer) value);
                    break;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownFields)) {
            return false;
        }
        UnknownFields that = (UnknownFields) other;
        if (count != that.count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            // Order counts: two sets holding the same fields in a different order are not equal.
            if (tags[i] != that.tags[i] || !values[i].equals(that.values[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the count, then each tag and value in order, so sets that equals accepts give the
        // same hash.
        int hash = 17 + count;
        for (int i = 0; i < count; i++) {
            hash = hash * 31 + tags[i];
            hash = hash * 31 + values[i].hashCode();
        }
        return hash;
    }
}
