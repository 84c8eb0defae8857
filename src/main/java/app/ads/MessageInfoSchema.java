/*
 * Serializes, parses, merges, compares and hashes messages of one generated type through a field
 * table that newSchema builds once from a MessageInfo's layout string and object array. Each Entry
 * records a field's number, type code, flags and the memory offset of its Java field. get, put and
 * markPresent read and write the message directly at those offsets through UnsafeAccess. Every
 * singular field that has a presence bit keeps it in one shared int at presenceOffset. Nested
 * message fields use the schema the SchemaRegistry returns for their class, so reading, merging,
 * freezing and writing a submessage go through that schema.
 */
package app.ads;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

/**
 * The operations of one message type, driven by its {@link MessageInfo}: fields are read and
 * written at their offsets in the message object. A scalar field without a presence bit is
 * written when it differs from the default instance's value; one with a presence bit when the bit
 * is set. Message fields are written when set, repeated fields when not empty.
 */
public final class MessageInfoSchema implements MessageSchema {
    /**
     * Field type codes, kept in the low five bits of each type char of the layout; 10 has no
     * constant, and a code with no case below makes readSingle, readRepeated, valueSize,
     * writeSingle and writeList throw IllegalStateException.
     */
    public static final int DOUBLE = 1;
    public static final int FLOAT = 2;
    public static final int INT64 = 3;
    public static final int UINT64 = 4;
    public static final int INT32 = 5;
    public static final int FIXED64 = 6;
    public static final int FIXED32 = 7;
    public static final int BOOL = 8;
    public static final int STRING = 9;
    public static final int MESSAGE = 11;
    public static final int BYTES = 12;
    public static final int UINT32 = 13;
    public static final int ENUM = 14;
    public static final int SFIXED32 = 15;
    public static final int SFIXED64 = 16;
    public static final int SINT32 = 17;
    public static final int SINT64 = 18;
    /**
     * Flag bits above the type code in the same char: REPEATED marks a list field, PACKED a list
     * written as one length-delimited block, and EXTRA that the object array holds one more object
     * for the field, a FlagChecker or an element class.
     */
    public static final int REPEATED = 0x20;
    public static final int PACKED = 0x40;
    public static final int EXTRA = 0x80;

    /**
     * Shared by all schemas to reach, merge and freeze the list stored at a repeated field's
     * offset.
     */
    private static final ListFieldSchema LISTS = new ListAccessor(null);
    /**
     * Used when merging unknown fields and when moving rejected enum list values into them.
     */
    private static final UnknownFieldSchema UNKNOWN_FIELDS = ProtobufHelper.getUnknownFieldSchema();

    /** One field: where it lives in the message and how it goes on the wire. */
    private static final class Entry {
        /**
         * Field number on the wire, looked up linearly by entryFor.
         */
        int number;
        int type;
        boolean repeated;
        boolean packed;
        /**
         * One bit in the shared presence int, or 0 when the field's presence is judged by
         * comparing against defaultValue.
         */
        int presenceMask;
        boolean hasExtra;
        String name;
        /**
         * Offset of the Java field as reported by UnsafeAccess.objectFieldOffset, used for every
         * read and write of this field.
         */
        long offset;
        /**
         * 'I', 'J', 'Z', 'F' or 'D' for a primitive Java field and 'L' for any reference; get and
         * put choose their accessor by it.
         */
        char kind;
        Class<?> javaType;
        /**
         * Set when the extra object is a FlagChecker; enum values it rejects go to the unknown
         * fields instead of the field.
         */
        FlagChecker verifier;
        /**
         * Element class of a repeated message field, used to find the element schema; set when the
         * extra object is not a FlagChecker.
         */
        Class<?> elementClass;
        /**
         * The field's value in the default instance, boxed; isPresent compares against it for
         * fields without a presence bit.
         */
        Object defaultValue;
    }

    private final GeneratedMessageBase defaultInstance;
    private final Entry[] entries;
    /**
     * Offset of the int holding presence bits, or -1 when no field has one; only entries with a
     * nonzero presenceMask read or write it, so -1 is never used as an offset.
     */
    private final long presenceOffset;

    private MessageInfoSchema(GeneratedMessageBase defaultInstance, Entry[] entries, long presenceOffset) {
        this.defaultInstance = defaultInstance;
        this.entries = entries;
        this.presenceOffset = presenceOffset;
    }

    /**
     * Builds the table in two passes: after a count at fieldsStart, the layout string gives three
     * chars per field (number, type with flags, presence index); the object array then gives an
     * optional presence field name, then for each field its name and, with EXTRA, one extra
     * object. Both are read by running indexes, so they must list fields in the same order.
     */
    public static MessageInfoSchema newSchema(MessageInfo info) {
        GeneratedMessageBase defaultInstance = (GeneratedMessageBase) info.getConfig();
        Class<?> messageClass = defaultInstance.getClass();
        String layout = info.getInfo();
        int index = info.fieldsStart;
        int count = layout.charAt(index++);
        Entry[] entries = new Entry[count];
        boolean anyPresence = false;
        for (int i = 0; i < count; i++) {
            Entry entry = new Entry();
            entry.number = layout.charAt(index++);
            int type = layout.charAt(index++);
            int presence = layout.charAt(index++);
            // The type char holds the code in its low five bits and flags above; a type char of
            // 0x29 gives code 9 (STRING) with REPEATED set.
            entry.type = type & 0x1F;
            entry.repeated = (type & REPEATED) != 0;
            entry.packed = (type & PACKED) != 0;
            // Presence index p selects bit p-1, so index 3 gives mask 4; index 0 means no presence
            // bit.
            entry.presenceMask = presence == 0 ? 0 : 1 << (presence - 1);
            anyPresence |= presence != 0;
            entry.hasExtra = (type & EXTRA) != 0;
            entries[i] = entry;
        }
        Object[] objects = info.getObjects();
        int objectIndex = 0;
        long presenceOffset = -1;
        // The presence int's field name comes first in the object array only when some field has a
        // presence index; otherwise the first object is the first field's name.
        if (anyPresence) {
            presenceOffset = UnsafeAccess.objectFieldOffset(field(messageClass, (String) objects[objectIndex++]));
        }
        for (Entry entry : entries) {
            entry.name = (String) objects[objectIndex++];
            Field field = field(messageClass, entry.name);
            entry.offset = UnsafeAccess.objectFieldOffset(field);
            entry.javaType = field.getType();
            // Any non-primitive Java type, such as String, List or a message class, is kind 'L'.
            entry.kind = field.getType().isPrimitive() ? kindOf(field.getType()) : 'L';
            // Only an EXTRA field consumes an additional object; anything that is not a
            // FlagChecker is cast to Class, and another type throws ClassCastException.
            if (entry.hasExtra) {
                Object extra = objects[objectIndex++];
                if (extra instanceof FlagChecker) {
                    entry.verifier = (FlagChecker) extra;
                } else {
                    entry.elementClass = (Class<?>) extra;
                }
            }
        }
        MessageInfoSchema schema = new MessageInfoSchema(defaultInstance, entries, presenceOffset);
        // Default values are read only after the schema object exists because get is an instance
        // method; every entry's kind and offset must already be set here.
        for (Entry entry : entries) {
            entry.defaultValue = schema.get(defaultInstance, entry);
        }
        return schema;
    }

    /**
     * getDeclaredField sees only fields declared by the message class itself, so a field inherited
     * from a superclass fails here with IllegalStateException.
     */
    private static Field field(Class<?> messageClass, String name) {
        try {
            return messageClass.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("Field " + name + " for " + messageClass.getName() + " not found", e);
        }
    }

    /**
     * Maps the supported primitive types to their kind letters; other primitives such as short,
     * byte or char are rejected when the schema is built.
     */
    private static char kindOf(Class<?> type) {
        if (type == int.class) {
            return 'I';
        }
        if (type == long.class) {
            return 'J';
        }
        if (type == boolean.class) {
            return 'Z';
        }
        if (type == float.class) {
            return 'F';
        }
        if (type == double.class) {
            return 'D';
        }
        throw new IllegalStateException("Unsupported field type " + type);
    }

    /**
     * Reads the field at its offset, boxing primitives, so an int field yields an Integer and a
     * reference field whatever object is stored, possibly null.
     */
    private Object get(Object message, Entry entry) {
        switch (entry.kind) {
            case 'I':
                return UnsafeAccess.getInt(message, entry.offset);
            case 'J':
                return UnsafeAccess.getLong(message, entry.offset);
            case 'Z':
                return UnsafeAccess.getBoolean(message, entry.offset);
            case 'F':
                return UnsafeAccess.getFloat(message, entry.offset);
            case 'D':
                return UnsafeAccess.getDouble(message, entry.offset);
            default:
                return UnsafeAccess.getObject(message, entry.offset);
        }
    }

    /**
     * Stores value at the field's offset; int and long fields accept any Number, while boolean,
     * float and double need exactly Boolean, Float and Double or the cast throws.
     */
    private void put(Object message, Entry entry, Object value) {
        switch (entry.kind) {
            case 'I':
                UnsafeAccess.putInt(message, entry.offset, ((Number) value).intValue());
                break;
            case 'J':
                UnsafeAccess.putLong(message, entry.offset, ((Number) value).longValue());
                break;
            case 'Z':
                UnsafeAccess.putBoolean(message, entry.offset, (Boolean) value);
                break;
            case 'F':
                UnsafeAccess.putFloat(message, entry.offset, (Float) value);
                break;
            case 'D':
                UnsafeAccess.putDouble(message, entry.offset, (Double) value);
                break;
            default:
                UnsafeAccess.putObject(message, entry.offset, value);
                break;
        }
    }

    /**
     * Sets this entry's bit in the shared presence int by reading it, OR-ing the mask and writing
     * it back; an entry without a bit leaves the message unchanged.
     */
    private void markPresent(Object message, Entry entry) {
        if (entry.presenceMask != 0) {
            UnsafeAccess.putInt(message, presenceOffset, UnsafeAccess.getInt(message, presenceOffset) | entry.presenceMask);
        }
    }

    /** Whether a singular field is written. */
    private boolean isPresent(Object message, Entry entry) {
        // With a presence bit, presence is the bit alone, whatever value the field holds.
        if (entry.presenceMask != 0) {
            return (UnsafeAccess.getInt(message, presenceOffset) & entry.presenceMask) != 0;
        }
        Object value = get(message, entry);
        // A null reference, such as an unset message field, is never written.
        if (value == null) {
            return false;
        }
        // A non-null message counts as present; any other value is present when it differs from
        // the default by equals, so an int field holding 0 with default 0 is skipped, and since
        // Float.equals and Double.equals compare bits, -0.0 differs from a 0.0 default and is
        // written.
        return entry.type == MESSAGE || !value.equals(entry.defaultValue);
    }

    private static MessageSchema schemaFor(Class<?> messageClass) {
        return SchemaRegistry.getInstance().schemaFor(messageClass);
    }

    /**
     * Protobuf wire types: 1 for 64-bit fixed values, 5 for 32-bit, 2 for length-delimited
     * strings, bytes and messages, and 0 (varint) for every other code, including bool and enum.
     */
    private static int wireType(int type) {
        switch (type) {
            case DOUBLE:
            case FIXED64:
            case SFIXED64:
                return 1;
            case FLOAT:
            case FIXED32:
            case SFIXED32:
                return 5;
            case STRING:
            case BYTES:
            case MESSAGE:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Linear scan in table order; with a duplicated number the first entry wins, and an unknown
     * number gives null.
     */
    private Entry entryFor(int number) {
        for (Entry entry : entries) {
            if (entry.number == number) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public Object newInstance() {
        // Asks the default instance for a new message through its dynamicMethod; in MetricsEvents,
        // 4 maps to case 3, which returns a new MetricsEvents.
        return defaultInstance.dynamicMethod(4, null, null);
    }

    @Override
    public void mergeFromBytes(Object message, byte[] data, int position, int limit, DecoderState state)
            throws InvalidProtocolBufferException {
        // Reads only the bytes from position up to limit.
        CodedReader input = CodedReader.wrapBytes(data, position, limit - position, false);
        readFrom(message, CodedInputReader.forCodedInput(input), state.extensionRegistry);
        // Runs only after readFrom returns normally and checks that the last tag the reader saw
        // was 0.
        input.checkLastTagWas(0);
    }

    @Override
    public void readFrom(Object message, FieldReader reader, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        GeneratedMessageBase target = (GeneratedMessageBase) message;
        // The reader must be a CodedInputReader, because its underlying input is handed to
        // mergeFieldFrom for unknown fields.
        CodedReader input = ((CodedInputReader) reader).input;
        while (true) {
            int number = reader.getFieldNumber();
            // Integer.MAX_VALUE from getFieldNumber ends the loop, leaving the message as merged
            // so far.
            if (number == Integer.MAX_VALUE) {
                return;
            }
            int tag = reader.getTag();
            Entry entry = entryFor(number);
            // The low three bits of the tag are the wire type; the field number sits above them.
            int wireType = tag & 7;
            // A field is read into the table only when its wire type matches the entry's, or when
            // a repeated field arrives length-delimited, the packed form; an int32 entry met with
            // wire type 5, for example, goes to the unknown fields instead.
            if (entry == null || (wireType != wireType(entry.type) && !(entry.repeated && wireType == 2))) {
                // A false result from mergeFieldFrom stops reading altogether, leaving later input
                // unread.
                if (!mutableUnknownFields(target).mergeFieldFrom(tag, input)) {
                    return;
                }
                continue;
            }
            if (entry.repeated) {
                readRepeated(target, entry, reader, registry);
            } else if (entry.type == MESSAGE) {
                // Merges into a fresh instance rather than the stored one, so an existing
                // submessage object is not changed in place; the merged copy then replaces it and
                // the presence bit is set.
                MessageSchema schema = schemaFor(entry.javaType);
                Object current = get(target, entry);
                Object merged = schema.newInstance();
                if (current != null) {
                    schema.mergeMessages(merged, current);
                }
                ((CodedInputReader) reader).mergeMessage(merged, schema, registry);
                put(target, entry, merged);
                markPresent(target, entry);
            } else {
                Object value = readSingle(entry.type, reader);
                // An enum value the verifier rejects is kept as a varint unknown field under the
                // same tag, and the field keeps its old value and presence.
                if (entry.verifier != null && !entry.verifier.isFlagSet((Integer) value)) {
                    mutableUnknownFields(target).storeField(tag, (long) (Integer) value);
                    continue;
                }
                put(target, entry, value);
                markPresent(target, entry);
            }
        }
    }

    /**
     * Copy-on-write for unknown fields: an immutable set is replaced on the message by a mutable
     * copy before anything is added.
     */
    private static UnknownFields mutableUnknownFields(GeneratedMessageBase message) {
        UnknownFields fields = message.unknownFields;
        if (!fields.isMutable()) {
            fields = UnknownFields.mutableCopyOf(fields, UnknownFields.getDefaultInstance());
            message.unknownFields = fields;
        }
        return fields;
    }

    /**
     * Reads one value of the given type code, boxed; code 10 or any other code without a case
     * throws IllegalStateException.
     */
    private static Object readSingle(int type, FieldReader reader) {
        switch (type) {
            case DOUBLE:
                return reader.readDouble();
            case FLOAT:
                return reader.readFloat();
            case INT64:
                return reader.readInt64();
            case UINT64:
                return reader.readUInt64();
            case INT32:
                return reader.readInt32();
            case FIXED64:
                return reader.readFixed64();
            case FIXED32:
                return reader.readFixed32();
            case BOOL:
                return reader.readBool();
            case STRING:
                return reader.readStringRequireUtf8();
            case BYTES:
                return reader.readBytes();
            case UINT32:
                return reader.readUInt32();
            case ENUM:
                return reader.readEnum();
            case SFIXED32:
                return reader.readSFixed32();
            case SFIXED64:
                return reader.readSFixed64();
            case SINT32:
                return reader.readSInt32();
            case SINT64:
                return reader.readSInt64();
            default:
                throw new IllegalStateException("Unsupported field type " + type);
        }
    }

    private void readRepeated(GeneratedMessageBase message, Entry entry, FieldReader reader, ExtensionRegistryLite registry) {
        // The list is taken from the field's offset through LISTS and filled in place by the
        // reader's list method.
        List list = LISTS.getList(message, entry.offset);
        switch (entry.type) {
            case DOUBLE:
                reader.readDoubleList(list);
                break;
            case FLOAT:
                reader.readFloatList(list);
                break;
            case INT64:
            // INT64 and UINT64 share one reader method; both hold long values.
            case UINT64:
                reader.readInt64List(list);
                break;
            case INT32:
                reader.readInt32List(list);
                break;
            case FIXED64:
                reader.readFixed64List(list);
                break;
            case FIXED32:
                reader.readFixed32List(list);
                break;
            case BOOL:
                reader.readBoolList(list);
                break;
            case STRING:
                reader.readStringList(list);
                break;
            case BYTES:
                reader.readBytesList(list);
                break;
            case MESSAGE:
                reader.readMessageList(list, schemaFor(entry.elementClass), registry);
                break;
            case UINT32:
                reader.readUInt32List(list);
                break;
            case ENUM:
                reader.readEnumList(list);
                // After reading, values the verifier rejects are moved out of the list into the
                // unknown fields under this field number.
                if (entry.verifier != null) {
                    ProtobufHelper.filterUnknownEnumList(entry.number, list, entry.verifier, mutableUnknownFields(message), UNKNOWN_FIELDS);
                }
                break;
            case SFIXED32:
                reader.readSFixed32List(list);
                break;
            case SFIXED64:
                reader.readSFixed64List(list);
                break;
            case SINT32:
                reader.readSInt32List(list);
                break;
            case SINT64:
                reader.readSInt64List(list);
                break;
            default:
                throw new IllegalStateException("Unsupported field type " + entry.type);
        }
    }

    @Override
    public void mergeMessages(Object target, Object source) {
        // Merges field by field in table order, then appends source's unknown fields to target's.
        for (Entry entry : entries) {
            if (entry.repeated) {
                // Repeated fields are combined by LISTS at the field's offset.
                LISTS.mergeList(target, source, entry.offset);
            } else if (entry.type == MESSAGE) {
                Object from = get(source, entry);
                // A null source message leaves target's field as it was.
                if (from == null) {
                    continue;
                }
                // When both hold a message, a new instance receives target's fields first and
                // source's second, so source wins on singular fields and neither original object
                // changes; when target holds none, it takes source's object itself.
                Object to = get(target, entry);
                if (to != null) {
                    MessageSchema schema = schemaFor(entry.javaType);
                    Object merged = schema.newInstance();
                    schema.mergeMessages(merged, to);
                    schema.mergeMessages(merged, from);
                    from = merged;
                }
                put(target, entry, from);
                markPresent(target, entry);
            } else if (isPresent(source, entry)) {
                put(target, entry, get(source, entry));
                markPresent(target, entry);
            }
        }
        ProtobufHelper.mergeUnknownFields(UNKNOWN_FIELDS, target, source);
    }

    @Override
    public void makeImmutable(Object message) {
        // Freezes lists and nested messages, each nested one through the schema of its own class,
        // then the unknown fields.
        for (Entry entry : entries) {
            if (entry.repeated) {
                LISTS.makeImmutableList(message, entry.offset);
            } else if (entry.type == MESSAGE) {
                Object value = get(message, entry);
                if (value != null) {
                    schemaFor(value.getClass()).makeImmutable(value);
                }
            }
        }
        ((GeneratedMessageBase) message).unknownFields.makeImmutable();
    }

    /** No field here is required, so every message is initialized. */
    @Override
    public boolean isInitialized(Object message) {
        return true;
    }

    @Override
    public boolean structurallyEqual(Object first, Object second) {
        // Compares each stored value with Objects.equals whether or not it counts as present, then
        // requires equal unknown fields.
        for (Entry entry : entries) {
            if (!Objects.equals(get(first, entry), get(second, entry))) {
                return false;
            }
        }
        return ((GeneratedMessageBase) first).unknownFields.equals(((GeneratedMessageBase) second).unknownFields);
    }

    @Override
    public int computeHashCode(Object message) {
        // Mixes each entry's number and value hash into a running int that wraps on overflow; one
        // entry numbered 1 holding null gives 37*53+1 = 1962, then 1962*53+0 = 103986, and the
        // result is 29*103986 plus the unknown fields' hash.
        int hash = 37;
        for (Entry entry : entries) {
            hash = 53 * hash + entry.number;
            hash = 53 * hash + Objects.hashCode(get(message, entry));
        }
        return 29 * hash + ((GeneratedMessageBase) message).unknownFields.hashCode();
    }

    @Override
    public int getSerializedSize(Object message) {
        int size = 0;
        for (Entry entry : entries) {
            // A repeated field's stored list must not be null, since repeatedSize calls isEmpty on
            // it.
            if (entry.repeated) {
                size += repeatedSize(entry, (List) get(message, entry));
            } else if (isPresent(message, entry)) {
                // A singular field costs its tag plus its value and is counted under the same
                // isPresent test writeTo uses.
                size += OutputWriter.computeTagSize(entry.number) + valueSize(entry.type, get(message, entry));
            }
        }
        // Unknown fields are added last, as writeTo writes them last.
        return size + ((GeneratedMessageBase) message).unknownFields.getSerializedSize();
    }

    private static int repeatedSize(Entry entry, List list) {
        // An empty list costs nothing, matching writeTo, which skips it.
        if (list.isEmpty()) {
            return 0;
        }
        int dataSize = 0;
        for (Object element : list) {
            dataSize += valueSize(entry.type, element);
        }
        // Packed, one tag and a varint length precede the data; otherwise each element carries its
        // own tag. With tag size t and three elements of 1, 1 and 2 bytes, packed costs t+1+4 and
        // unpacked 3t+4.
        if (entry.packed) {
            return OutputWriter.computeTagSize(entry.number) + OutputWriter.computeUInt32SizeNoTag(dataSize) + dataSize;
        }
        return list.size() * OutputWriter.computeTagSize(entry.number) + dataSize;
    }

    /** Size of one value without its tag, in the encoding {@link RepeatedFieldWriter} uses. */
    private static int valueSize(int type, Object value) {
        switch (type) {
            case DOUBLE:
            case FIXED64:
            case SFIXED64:
                return 8;
            case FLOAT:
            case FIXED32:
            case SFIXED32:
                return 4;
            case BOOL:
                return 1;
            case INT64:
            case UINT64:
                return OutputWriter.computeUInt64SizeNoTag((Long) value);
            case SINT64:
                // ZigZag maps signed to unsigned before sizing: -1 becomes 1, 1 becomes 2 and -2
                // becomes 3, so small negatives stay short.
                long longValue = (Long) value;
                return OutputWriter.computeUInt64SizeNoTag((longValue >> 63) ^ (longValue << 1));
            case INT32:
                return OutputWriter.computeInt32SizeNoTag((Integer) value);
            case SINT32:
                int intValue = (Integer) value;
                return OutputWriter.computeInt32SizeNoTag((intValue >> 31) ^ (intValue << 1));
            case UINT32:
            case ENUM:
                return OutputWriter.computeUInt32SizeNoTag((Integer) value);
            case STRING:
                return OutputWriter.computeStringSizeNoTag((String) value);
            case BYTES:
                return OutputWriter.computeBytesSizeNoTag((ByteString) value);
            case MESSAGE:
                return OutputWriter.computeMessageSizeNoTag((ProtoMessage3) value, null);
            default:
                throw new IllegalStateException("Unsupported field type " + type);
        }
    }

    @Override
    public void writeTo(Object message, RepeatedFieldWriter writer) {
        // Writes entries in table order, then the unknown fields straight to the writer's output.
        for (Entry entry : entries) {
            if (entry.repeated) {
                List list = (List) get(message, entry);
                // Empty lists write nothing; non-empty ones go out whole through writeList.
                if (!list.isEmpty()) {
                    writeList(entry, list, writer);
                }
            } else if (isPresent(message, entry)) {
                writeSingle(entry.number, entry.type, get(message, entry), writer);
            }
        }
        ((GeneratedMessageBase) message).unknownFields.writeTo(writer.output);
    }

    private static void writeSingle(int number, int type, Object value, RepeatedFieldWriter writer) {
        switch (type) {
            case DOUBLE:
                writer.writeDouble(number, (Double) value);
                break;
            case FLOAT:
                writer.writeFloat(number, (Float) value);
                break;
            case INT64:
                writer.writeInt64(number, (Long) value);
                break;
            case UINT64:
                writer.writeUInt64(number, (Long) value);
                break;
            case INT32:
                writer.writeInt32(number, (Integer) value);
                break;
            case FIXED64:
                writer.writeFixed64(number, (Long) value);
                break;
            case FIXED32:
                writer.writeFixed32(number, (Integer) value);
                break;
            case BOOL:
                writer.writeBool(number, (Boolean) value);
                break;
            case STRING:
                writer.writeString(number, (String) value);
                break;
            case BYTES:
                writer.writeBytes(number, (ByteString) value);
                break;
            case MESSAGE:
                // A nested message is written with the schema of its runtime class rather than the
                // declared field type.
                writer.writeGroupField(number, value, schemaFor(value.getClass()));
                break;
            case UINT32:
                writer.writeUInt32(number, (Integer) value);
                break;
            case ENUM:
                writer.writeEnum(number, (Integer) value);
                break;
            case SFIXED32:
                writer.writeSFixed32(number, (Integer) value);
                break;
            case SFIXED64:
                writer.writeSFixed64(number, (Long) value);
                break;
            case SINT32:
                writer.writeSInt32(number, (Integer) value);
                break;
            case SINT64:
                writer.writeSInt64(number, (Long) value);
                break;
            default:
                throw new IllegalStateException("Unsupported field type " + type);
        }
    }

    private static void writeList(Entry entry, List list, RepeatedFieldWriter writer) {
        int number = entry.number;
        boolean packed = entry.packed;
        switch (entry.type) {
            case DOUBLE:
                writer.writeDoubleList(number, list, packed);
                break;
            case FLOAT:
                writer.writeFloatList(number, list, packed);
                break;
            case INT64:
                writer.writeInt64List(number, list, packed);
                break;
            case UINT64:
                writer.writeUInt64List(number, list, packed);
                break;
            case INT32:
                writer.writeInt32List(number, list, packed);
                break;
            case FIXED64:
                writer.writeFixed64List(number, list, packed);
                break;
            case FIXED32:
                writer.writeFixed32List(number, list, packed);
                break;
            case BOOL:
                writer.writeBoolList(number, list, packed);
                break;
            case STRING:
                // String and bytes lists are given no packed flag.
                writer.writeStringList(number, list);
                break;
            case BYTES:
                writer.writeBytesList(number, list);
                break;
            case MESSAGE:
                // The element schema is looked up once for the whole list, and each element is
                // written under the same field number.
                MessageSchema schema = schemaFor(entry.elementClass);
                for (Object element : list) {
                    writer.writeGroupField(number, element, schema);
                }
                break;
            case UINT32:
                writer.writeUInt32List(number, list, packed);
                break;
            case ENUM:
                writer.writeUInt32ListPacked(number, list, packed);
                break;
            case SFIXED32:
                writer.writeSFixed32List(number, list, packed);
                break;
            case SFIXED64:
                writer.writeSFixed64List(number, list, packed);
                break;
            case SINT32:
                writer.writeSInt32List(number, list, packed);
                break;
            case SINT64:
                writer.writeSInt64List(number, list, packed);
                break;
            default:
                throw new IllegalStateException("Unsupported field type " + entry.type);
        }
    }

    /** Appends each field that would be written, one "name: value" line per value. */
    public void describe(Object message, StringBuilder out) {
        // Uses the same presence test as writeTo, but lists repeated fields element by element and
        // leaves out unknown fields; each line starts with a newline, so the output begins with
        // one whenever any field is shown.
        for (Entry entry : entries) {
            if (entry.repeated) {
                for (Object element : (List) get(message, entry)) {
                    out.append('\n').append(entry.name).append(": ").append(element);
                }
            } else if (isPresent(message, entry)) {
                out.append('\n').append(entry.name).append(": ").append(get(message, entry));
            }
        }
    }
}
