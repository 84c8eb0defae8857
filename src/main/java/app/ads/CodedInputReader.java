/*
 * Adapts a CodedReader to the FieldReader calls that a MessageSchema makes. getFieldNumber reads
 * the next tag and stores it, and each read method then checks the tag's low three bits against
 * the wire type it expects before it reads the value. One reader is kept per input in its
 * currentState, so nested messages read through mergeMessage share this reader and its tag, which
 * mergeMessage saves and restores around the nested read. Checked failures are passed through
 * ArrayCodedReader.sneakyThrow and thrown from methods that declare none.
 */
package app.ads;

import java.util.List;

/**
 * Reads field values from a {@link CodedReader}, checking each against the wire type of the tag
 * last read. Repeated readers accept both the packed and the one-record-per-element form.
 */
public final class CodedInputReader implements FieldReader {
    public final CodedReader input;
    /**
     * The last tag read: field number in the upper bits, wire type in the low three; 0 once the
     * input has ended.
     */
    public int tag;

    private CodedInputReader(CodedReader input) {
        this.input = input;
        // Registering here makes forCodedInput return this reader on every later call for the same
        // input.
        input.currentState = this;
    }

    /** The reader attached to the input, created on first use. */
    public static CodedInputReader forCodedInput(CodedReader input) {
        return input.currentState != null ? input.currentState : new CodedInputReader(input);
    }

    @Override
    public int getFieldNumber() {
        tag = input.readTag();
        // Example: tag 0x1A (26) gives field 3 (26 >>> 3) with wire type 2; tag 0 gives
        // Integer.MAX_VALUE, above any field number, to mark the end.
        return tag == 0 ? Integer.MAX_VALUE : tag >>> 3;
    }

    @Override
    public int getTag() {
        return tag;
    }

    @Override
    public boolean skipField() throws InvalidProtocolBufferException {
        // With tag 0 there is no field to skip, so it returns false without touching the input.
        return tag != 0 && input.skipField(tag);
    }

    private void requireWireType(int wireType) {
        // Wire types are 0 varint, 1 eight bytes, 2 length-delimited and 5 four bytes; any
        // mismatch throws ProtocolTagException.
        if ((tag & 7) != wireType) {
            throw ArrayCodedReader.sneakyThrow(new ProtocolTagException(""));
        }
    }

    private interface Element {
        Object read(CodedReader input);
    }

    /** Adds one element, or every element of a packed record, to the list. */
    private void readList(List list, int wireType, Element element) {
        try {
            // A length-delimited record for a list of non-length-delimited elements is the packed
            // form. Example: tag 0x22 (field 4, type 2), length 3, bytes 01 02 03 adds 1, 2 and 3
            // to an int32 list. Strings and bytes are never packed, so each of their records adds
            // one element.
            if ((tag & 7) == 2 && wireType != 2) {
                int oldLimit = input.pushLimit(input.readRawVarint32());
                while (!input.isAtEnd()) {
                    list.add(element.read(input));
                }
                // Restoring the old limit lets the outer message go on reading after the packed
                // bytes.
                input.popLimit(oldLimit);
            } else {
                requireWireType(wireType);
                list.add(element.read(input));
            }
        } catch (InvalidProtocolBufferException e) {
            throw ArrayCodedReader.sneakyThrow(e);
        }
    }

    @Override
    public boolean readBoolChecked() throws InvalidProtocolBufferException {
        return readBool();
    }

    @Override
    public boolean readBool() {
        requireWireType(0);
        return input.readBool();
    }

    @Override
    public void readBoolList(List list) {
        readList(list, 0, CodedReader::readBool);
    }

    @Override
    public ByteString readBytes() {
        requireWireType(2);
        return input.readBytes();
    }

    @Override
    public void readBytesList(List list) {
        readList(list, 2, CodedReader::readBytes);
    }

    @Override
    public double readDouble() {
        requireWireType(1);
        return input.readDouble();
    }

    @Override
    public void readDoubleList(List list) {
        readList(list, 1, CodedReader::readDouble);
    }

    @Override
    public int readEnum() {
        requireWireType(0);
        return input.readEnum();
    }

    @Override
    public void readEnumList(List list) {
        readList(list, 0, CodedReader::readEnum);
    }

    @Override
    public int readEnumValue() {
        return readEnum();
    }

    @Override
    public int readFixed32() {
        requireWireType(5);
        return input.readFixed32();
    }

    @Override
    public void readFixed32List(List list) {
        readList(list, 5, CodedReader::readFixed32);
    }

    @Override
    public long readFixed64() {
        requireWireType(1);
        return input.readFixed64();
    }

    @Override
    public void readFixed64List(List list) {
        readList(list, 1, CodedReader::readFixed64);
    }

    @Override
    public float readFloat() {
        requireWireType(5);
        return input.readFloat();
    }

    @Override
    public void readFloatList(List list) {
        readList(list, 5, CodedReader::readFloat);
    }

    /** Groups are not used by any message here; their records are rejected. */
    @Override
    @Deprecated
    public Object readGroup(MessageSchema messageSchema, ExtensionRegistryLite extensionRegistryLite) {
        throw ArrayCodedReader.sneakyThrow(new ProtocolTagException(""));
    }

    @Override
    @Deprecated
    public void readGroupList(List list, MessageSchema messageSchema, ExtensionRegistryLite extensionRegistryLite) {
        throw ArrayCodedReader.sneakyThrow(new ProtocolTagException(""));
    }

    @Override
    public int readInt32() {
        requireWireType(0);
        return input.readInt32();
    }

    @Override
    public void readInt32List(List list) {
        readList(list, 0, CodedReader::readInt32);
    }

    @Override
    public int readInt32Value() {
        return readInt32();
    }

    @Override
    public long readInt64() {
        requireWireType(0);
        return input.readInt64();
    }

    @Override
    public void readInt64List(List list) {
        readList(list, 0, CodedReader::readInt64);
    }

    /** Reads a length-delimited message into a new instance of the schema's type. */
    @Override
    public Object readMessage(MessageSchema schema, ExtensionRegistryLite registry) {
        requireWireType(2);
        // The new instance is filled by mergeMessage and only then made immutable, so the schema
        // still writes to it while reading.
        Object message = schema.newInstance();
        mergeMessage(message, schema, registry);
        schema.makeImmutable(message);
        return message;
    }

    /** Reads a length-delimited message into the given instance. */
    public void mergeMessage(Object message, MessageSchema schema, ExtensionRegistryLite registry) {
        requireWireType(2);
        try {
            // Each nesting level adds one; past recursionLimit the read stops with
            // recursionLimitExceeded.
            if (++input.recursionDepth > input.recursionLimit) {
                throw InvalidProtocolBufferException.recursionLimitExceeded();
            }
            // The length prefix becomes the limit, so the schema's reads end at the end of the
            // nested message.
            int oldLimit = input.pushLimit(input.readRawVarint32());
            // schema.readFrom calls getFieldNumber through this same reader and overwrites tag;
            // restoring outerTag afterwards lets the outer list readers and skipField see the
            // outer field's tag.
            int outerTag = tag;
            schema.readFrom(message, this, registry);
            // The nested read must have stopped on tag 0, the end of its limit, or checkLastTagWas
            // throws.
            input.checkLastTagWas(0);
            input.popLimit(oldLimit);
            tag = outerTag;
            input.recursionDepth--;
        } catch (InvalidProtocolBufferException e) {
            throw ArrayCodedReader.sneakyThrow(e);
        }
    }

    @Override
    public void readMessageList(List list, MessageSchema schema, ExtensionRegistryLite registry) {
        // Messages have no packed form: each record adds exactly one message.
        list.add(readMessage(schema, registry));
    }

    @Override
    public int readSFixed32() {
        requireWireType(5);
        return input.readSFixed32();
    }

    @Override
    public void readSFixed32List(List list) {
        readList(list, 5, CodedReader::readSFixed32);
    }

    @Override
    public long readSFixed64() {
        requireWireType(1);
        return input.readSFixed64();
    }

    @Override
    public void readSFixed64List(List list) {
        readList(list, 1, CodedReader::readSFixed64);
    }

    @Override
    public int readSInt32() {
        requireWireType(0);
        return input.readSInt32();
    }

    @Override
    public void readSInt32List(List list) {
        readList(list, 0, CodedReader::readSInt32);
    }

    @Override
    public long readSInt64() {
        requireWireType(0);
        return input.readSInt64();
    }

    @Override
    public void readSInt64List(List list) {
        readList(list, 0, CodedReader::readSInt64);
    }

    @Override
    public String readString() {
        requireWireType(2);
        return input.readString();
    }

    @Override
    public void readStringList(List list) {
        readList(list, 2, CodedReader::readString);
    }

    @Override
    public String readStringRequireUtf8() {
        requireWireType(2);
        return input.readStringRequireUtf8();
    }

    @Override
    public int readUInt32() {
        requireWireType(0);
        return input.readUInt32();
    }

    @Override
    public void readUInt32List(List list) {
        readList(list, 0, CodedReader::readUInt32);
    }

    @Override
    public long readUInt64() {
        requireWireType(0);
        return input.readUInt64();
    }
}
