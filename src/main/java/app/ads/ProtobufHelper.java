/*
 * Static protobuf support for repeated fields. It computes encoded byte sizes for lists of
 * scalars, strings, bytes, enums and messages, and hands non-empty lists to a RepeatedFieldWriter.
 * It also merges object fields and unknown-field sets between two messages, and moves rejected
 * enum values from a list into an unknown-field set. Size methods take a primitive fast path for
 * LongArrayList, IntList and ObservableList, and use boxed get calls otherwise. A static
 * initializer resolves the optional protobuf classes by reflection once, and later calls use the
 * cached fields.
 */
package app.ads;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class ProtobufHelper {
    
    /**
     * Null when GeneratedMessage is not on the classpath, in which case checkMessageClass skips
     * its second test.
     */
    public static final Class generatedMessageClass;
    
    /**
     * Lite and full variants of the reflectively built unknown-field schema. Either one is null
     * when the class or its boolean constructor is unavailable.
     */
    public static final UnknownFieldSchema liteSchema;
    public static final UnknownFieldSchema fullSchema;
    
    /**
     * Always a LiteUnknownFieldSchema, so it is available even when both reflective schemas are
     * null.
     */
    public static final UnknownFieldSchema liteUnknownFieldSchema;
    
    static {
        // Any Throwable from the lookup is swallowed, so a missing class leaves the field null
        // instead of failing class initialization.
        Class class_value = null;
        try {
            class_value = Class.forName("com.google.protobuf.GeneratedMessage");
        } catch (Throwable t) {}
        generatedMessageClass = class_value;
        liteSchema = ProtobufHelper.createUnknownFieldSetSchema(false);
        fullSchema = ProtobufHelper.createUnknownFieldSetSchema(true);
        liteUnknownFieldSchema = new LiteUnknownFieldSchema();
    }
    
    /**
     * These getters return the cached schemas; the lite and full ones may be null.
     */
    public static UnknownFieldSchema getLiteSchema() {
        return liteSchema;
    }

    public static UnknownFieldSchema getFullSchema() {
        return fullSchema;
    }

    public static UnknownFieldSchema getUnknownFieldSchema() {
        return liteUnknownFieldSchema;
    }
    
    /**
     * Returns the schema built by UnknownFieldSetSchema's single-boolean constructor with
     * use_full. It returns null if the class is absent or construction throws, so callers must
     * handle null.
     */
    public static UnknownFieldSchema createUnknownFieldSetSchema(boolean use_full) {
        Class class_value = null;
        try {
            class_value = Class.forName("com.google.protobuf.UnknownFieldSetSchema");
        } catch (Throwable t) {}
        if (class_value == null) {
            return null;
        }
        try {
            Constructor constructor = class_value.getConstructor(new Class[]{Boolean.TYPE});
            return (UnknownFieldSchema)constructor.newInstance(Boolean.valueOf(use_full));
        } catch (Throwable t) {
            return null;
        }
    }
    
    /**
     * True when both arguments refer to the same object, which covers two nulls. A null first
     * argument with a non-null second gives false; otherwise equals decides. For example, (null,
     * "a") is false, and two distinct equal strings are true.
     */
    public static boolean areEqualOrNull(Object object, Object other_object) {
        if (object != other_object) {
            if (object == null || !object.equals(other_object)) {
                return false;
            }
        }
        return true;
    }
    
    public static int getListSize(List list) {
        return list.size();
    }
    
    public static void mergeFieldSchema(MessageSchema2 message_schema2, Object object, Object other_object) {
        message_schema2.getBuilder(other_object);
        throw null;
    }
    
    /**
     * Each boolean costs one payload byte plus its tag, where field_number << 3 is the tag with
     * wire type zero. For example, field 1 gives tag 8; if that tag takes one byte, three entries
     * need 3 × (1 + 1) = 6 bytes.
     */
    public static int computeBoolListSize(int field_number, List boolean_list, boolean is_packed) {
        int list_size = boolean_list.size();
        if (list_size == 0) {
            return 0;
        }
        return boolean_list.size() * (OutputWriter.computeInt32SizeNoTag(field_number << 3) + 1);
    }
    
    /**
     * Sums one tag per element, then each element's encoded size. Bytes or string sizing is chosen
     * per element, so the list may mix ByteString and String entries. Any other element type fails
     * the String cast.
     */
    public static int computeStringListSizeNoTag(int field_number, List list_value) {
        int list_size = list_value.size();
        if (list_size == 0) {
            return 0;
        }
        int size_output = list_size * OutputWriter.computeTagSize(field_number);
        // ObservableList elements are read with getItem and other lists with get; both branches
        // size elements the same way.
        if (list_value instanceof ObservableList) {
            ObservableList observable_list = (ObservableList)((Object)list_value);
            for (int list_index = 0; list_index < list_size; ++list_index) {
                Object list_element = observable_list.getItem(list_index); 
                if (list_element instanceof ByteString) {
                    size_output += OutputWriter.computeBytesSizeNoTag((ByteString)list_element);
                    continue;
                }
                size_output += OutputWriter.computeStringSizeNoTag((String)list_element);
            }
        } else {
            for (int list_index = 0; list_index < list_size; ++list_index) {
                Object list_element = list_value.get(list_index);
                if (list_element instanceof ByteString) {
                    size_output += OutputWriter.computeBytesSizeNoTag((ByteString)list_element);
                    continue;
                }
                size_output += OutputWriter.computeStringSizeNoTag((String)list_element);
            }
        }
        return size_output;
    }
    
    /**
     * The total is the untagged varint sum plus one tag per element. For example, values 1 and 300
     * under field 2 give computeInt64SizeNoTag(1) + computeInt64SizeNoTag(300) + 2 ×
     * computeTagSize(2).
     */
    public static int computeInt64ListSize(int field_number, List long_list, boolean something_else) {
        if (long_list.size() == 0) {
            return 0;
        }
        return ProtobufHelper.computeInt64ListSizeNoTag(long_list) + long_list.size() * OutputWriter.computeTagSize(field_number);
    }
    
    /**
     * LongArrayList is read through getLong, which avoids boxing. Other lists must hold Long, or
     * the cast throws ClassCastException; a null element throws NullPointerException on unboxing.
     */
    public static int computeInt64ListSizeNoTag(List list_value) {
        int list_size = list_value.size();
        if (list_size == 0) {
            return 0;
        }
        int size_output = 0;
        if (list_value instanceof LongArrayList) {
            LongArrayList long_list = (LongArrayList)list_value;
            for (int list_index = 0; list_index < list_size; list_index++) {
                long list_element = long_list.getLong(list_index);
                size_output += OutputWriter.computeInt64SizeNoTag(list_element);
            }
        } else {
            for (int list_index = 0; list_index < list_size; list_index++) {
                long list_element_long = (Long)list_value.get(list_index);
                size_output += OutputWriter.computeInt64SizeNoTag(list_element_long);
            }
        }
        return size_output;
    }
    
    
    /**
     * Same shape as computeInt64ListSize: the untagged sum plus one tag per element, and zero for
     * an empty list.
     */
    public static int computeInt32ListSize(int field_number, List integer_list, boolean something_else) {
        if (integer_list.size() == 0) {
            return 0;
        }
        return ProtobufHelper.computeInt32ListSizeNoTag(integer_list) + integer_list.size() * OutputWriter.computeTagSize(field_number);
    }
    
    /**
     * IntList elements are read as primitives; in any other list each element must be a non-null
     * Integer.
     */
    public static int computeInt32ListSizeNoTag(List integer_list) {
        int integer_list_size = integer_list.size();
        if (integer_list_size == 0) {
            return 0;
        }
        int size_value = 0;
        if (integer_list instanceof IntList) {
            IntList list_value = (IntList)integer_list;
            for (int integer_index = 0; integer_index < integer_list_size; ++integer_index) {
                int integer_value = list_value.getInt(integer_index);
                size_value += OutputWriter.computeInt32SizeNoTag(integer_value);
            }
        } else {
            for (int integer_index = 0; integer_index < integer_list_size; ++integer_index) {
                int integer_value = (Integer)integer_list.get(integer_index);
                size_value += OutputWriter.computeInt32SizeNoTag(integer_value);
            }
        }
        return size_value;
    }
    
    /**
     * Every element must be a ByteString. The tag cost is counted once per element before the loop
     * adds each element's length-delimited size.
     */
    public static int computeByteStringListSizeNoTag(int field_number, List list_value) {
        int list_size = list_value.size();
        if (list_size == 0) {
            return 0;
        }
        int size_output = list_size * OutputWriter.computeTagSize(field_number);
        for (int list_index = 0; list_index < list_value.size(); ++list_index) {
            ByteString byte_string_value = (ByteString)list_value.get(list_index);
            size_output += OutputWriter.computeBytesSizeNoTag(byte_string_value);
        }
        return size_output;
    }
    
    /**
     * Reads the field at the raw offset from both objects and merges them through
     * MapFieldSchema.merge. The result is stored back into the first object only. The offset must
     * be valid for that field in both objects' classes.
     */
    public static void mergeMessageField(MapFieldSchema map_field_schema, Object object_value, Object other_obj__value, long object_long_offset) {
        Object list_value = UnsafeAccess.getObject(object_value, object_long_offset);
        Object other_list_value = UnsafeAccess.getObject(other_obj__value, object_long_offset);
        Object list_value_merged = MapFieldSchema.merge(list_value, other_list_value); 
        UnsafeAccess.putObject(object_value, object_long_offset, list_value_merged);
    }
    
    /**
     * Accepts any subclass of GeneratedMessageBase. Any other class is rejected only when
     * GeneratedMessage was found at startup and is not its supertype; without that class, every
     * class passes.
     */
    public static void checkMessageClass(Class class_value) {
        if (GeneratedMessageBase.class.isAssignableFrom(class_value)) {
            return;
        }
        if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(class_value)) {
            throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
        }
    }
    
    /**
     * Reads both unknown-field sets, merges the second into the first through the schema, and
     * stores the merged set on the first object.
     */
    public static void mergeUnknownFields(UnknownFieldSchema schema_value, Object object_value, Object object_value_other) {
        Object set_value = schema_value.getUnknownFields(object_value);
        Object set_value_other = schema_value.getUnknownFields(object_value_other);
        Object set_value_merged = schema_value.merge(set_value, set_value_other);
        schema_value.setUnknownFields(object_value, set_value_merged);
    }
    
    /**
     * Keeps the values the validator accepts and adds each rejected value to the unknown-field set
     * as a varint under field_number. The returned set may be newly created. A null validator
     * returns the set and leaves the list untouched. The list is edited in place, so it must be
     * mutable.
     */
    public static Object filterUnknownEnumList(int field_number, List list_value, FlagChecker enum_validator, Object unknown_field_set, UnknownFieldSchema unknown_field_schema) {
        if (enum_validator == null) {
            return unknown_field_set;
        }
        // RandomAccess lists are compacted by shifting kept values left and clearing the tail
        // once; other lists remove values through the iterator. For example, in [1, 7, 2] with 7
        // rejected, 1 stays and 7 goes to the unknown set. Then 2 moves to index 1, and subList(2,
        // 3) is cleared, leaving [1, 2].
        if (list_value instanceof RandomAccess) {
            int list_size = list_value.size();
            int new_list_size = 0;
            for (int list_index = 0; list_index < list_size; ++list_index) {
                int list_element = (Integer)list_value.get(list_index);
                if (enum_validator.isFlagSet(list_element)) {
                    // A value is written only when a gap exists, so a list with no rejected values
                    // is not modified.
                    if (list_index != new_list_size) {
                        list_value.set(new_list_size, list_element);
                    }
                    ++new_list_size;
                    continue;
                }
                unknown_field_set = ProtobufHelper.mergeIntoUnknownFields(field_number, list_element, unknown_field_set, unknown_field_schema);
            }
            if (new_list_size != list_size) {
                list_value.subList(new_list_size, list_size).clear();
            }
        } else {
            for (Iterator iterator = list_value.iterator(); iterator.hasNext();) {
                int list_element = (Integer) iterator.next();
                if (enum_validator.isFlagSet(list_element)) continue;
                
                unknown_field_set = ProtobufHelper.mergeIntoUnknownFields(field_number, list_element, unknown_field_set, unknown_field_schema);
                iterator.remove();
            }
        }
        return unknown_field_set;
    }
    
    /**
     * Creates a builder when the set is still null, so callers can start from null. The returned
     * set must be passed back in for the next value.
     */
    public static Object mergeIntoUnknownFields(int field_number, int field_value, Object unknown_field_set, UnknownFieldSchema unknown_field_schema) {
        if (unknown_field_set == null) {
            unknown_field_set = unknown_field_schema.newBuilder();
        }
        unknown_field_schema.addVarint(unknown_field_set, field_number, field_value);
        return unknown_field_set;
    }
    
    /**
     * Like the other write methods here, it returns without touching the writer for a null or
     * empty list. Otherwise it passes the whole list and the flag to a single writer method, which
     * decides the encoding.
     */
    public static void writeUInt64List(int field_number, List long_list, RepeatedFieldWriter repeated_field_writer, boolean something) {
        if (long_list == null || long_list.isEmpty()) {
            return;
        }
        repeated_field_writer.writeSInt64List(field_number, long_list, something);
    }
    
    /**
     * Sized with computeInt64SizeNoTag on the raw value, the same as the int64 case, plus one tag
     * per element.
     */
    public static int computeUInt64ListSize(int field_number, List long_list, boolean something_else) {
        if (long_list.size() == 0) {
            return 0;
        }
        return ProtobufHelper.computeUInt64ListSizeNoTag(long_list) + long_list.size() * OutputWriter.computeTagSize(field_number);
    }
    
    public static int computeUInt64ListSizeNoTag(List long_list) {
        int list_size = long_list.size();
        if (list_size == 0) {
            return 0;
        }
        int output = 0;
        if (long_list instanceof LongArrayList) {
            LongArrayList list_value = (LongArrayList)long_list;
            for (int list_index = 0; list_index < list_size; ++list_index) {
                long long_value = list_value.getLong(list_index);
                output += OutputWriter.computeInt64SizeNoTag(long_value);
            }
        } else {
            for (int list_index = 0; list_index < list_size; ++list_index) {
                long long_value = (Long)long_list.get(list_index);
                output += OutputWriter.computeInt64SizeNoTag(long_value);
            }
        }
        return output;
    }
    
    /**
     * Fixed width: four bytes per value plus the tag built from field_number << 3. For example,
     * three values with a one-byte tag take 3 × (1 + 4) = 15 bytes.
     */
    public static int computeFixed32ListSize(int field_number, List list_value, boolean is_packed) {
        int fixed32_list_size = list_value.size();
        if (fixed32_list_size == 0) {
            return 0;
        }
        return fixed32_list_size * (OutputWriter.computeInt32SizeNoTag(field_number << 3) + 4);
    }
    
    /**
     * Counts only payload bytes; an empty list yields 0 without a special case.
     */
    public static int computeFixed32ListSizeNoTag(List fixed32_list) {
        return fixed32_list.size() * 4;
    }
    
    /**
     * Eight bytes per value plus its tag; two values with a one-byte tag take 2 × (1 + 8) = 18
     * bytes.
     */
    public static int computeFixed64ListSize(int field_number, List list_value, boolean is_packed) {
        int list_size = list_value.size();
        if (list_size == 0) {
            return 0;
        }
        return list_value.size() * (OutputWriter.computeInt32SizeNoTag(field_number << 3) + 8);
    }
    
    public static int computeFixed64ListSizeNoTag(List fixed64_list) {
        return fixed64_list.size() * 8;
    }
    
    public static void writeSInt64List(int field_number, List long_list, RepeatedFieldWriter repeated_field_writer, boolean something) {
        if (long_list == null || long_list.isEmpty()) {
            return;
        }
        repeated_field_writer.writeUInt64List(field_number, long_list, something);
    }
    
    /**
     * Zigzag-mapped varint sizes plus one tag per element.
     */
    public static int computeSInt64ListSize(int field_number, List long_list, boolean something) {
        int list_size = long_list.size();
        if (list_size == 0) {
            return 0;
        }
        return ProtobufHelper.computeSInt64ListSizeNoTag(long_list) + list_size * OutputWriter.computeTagSize(field_number);                
    }
    
    public static int computeSInt64ListSizeNoTag(List list_value) {
        int list_size = list_value.size();
        if (list_size == 0) {
            return 0;
        }
        int output = 0;
        if (list_value instanceof LongArrayList) {
            LongArrayList long_list = (LongArrayList)list_value;
            for (int list_index = 0; list_index < list_size; ++list_index) {
                // The mapping (v >> 63) ^ (v + v) turns small magnitudes into small unsigned
                // values: -1 becomes 1, 1 becomes 2, and -2 becomes 3.
                long long_value = long_list.getLong(list_index);
                // zigzag encoding
                output += OutputWriter.computeInt64SizeNoTag((long_value >> 63) ^ (long_value + long_value));
            }
        } else {
            for (int list_index = 0; list_index < list_size; ++list_index) {
                long long_value = (Long)list_value.get(list_index);
                output += OutputWriter.computeInt64SizeNoTag((long_value >> 63) ^ (long_value + long_value));
            }
        }
        return output;
    }
    
    public static void writeUInt32List(int field_number, List integer_list, RepeatedFieldWriter repeated_field_writer, boolean something) {
        if (integer_list == null || integer_list.isEmpty()) {
            return;
        }
        repeated_field_writer.writeSFixed32List(field_number, integer_list, something);
    }
    
    /**
     * Each value is sized with computeUInt32SizeNoTag, plus one tag per element.
     */
    public static int computeUInt32ListSize(int field_number, List integer_list, boolean something) {
        if (integer_list.size() == 0) {
            return 0;
        }
        return ProtobufHelper.computeUInt32ListSizeNoTag(integer_list) + integer_list.size() * OutputWriter.computeTagSize(field_number);
    }
    
    public static int computeUInt32ListSizeNoTag(List list_value) {
        int list_size = list_value.size();
        if (list_size == 0) {
            return 0;
        }
        int output = 0;
        if (list_value instanceof IntList) {
            IntList int_list = (IntList)list_value;
            for (int list_index = 0; list_index < list_size; ++list_index) {
                int int_value = int_list.getInt(list_index);
                output += OutputWriter.computeUInt32SizeNoTag(int_value);
            }
        } else {
            for (int list_index = 0; list_index < list_size; ++list_index) {
                int int_value = (Integer)list_value.get(list_index);
                output += OutputWriter.computeUInt32SizeNoTag(int_value);
            }
        }
        return output;
    }
    
    public static void writeSInt32List(int field_number, List integer_list, RepeatedFieldWriter repeated_field_writer, boolean something) {
        if (integer_list == null || integer_list.isEmpty()) {
            return;
        }
        repeated_field_writer.writeBoolList(field_number, integer_list, something);
    }
    
    public static int computeSInt32ListSize(int field_number, List list_value, boolean something) {
        int list_size = list_value.size();
        if (list_size == 0) {
            return 0;
        }
        return ProtobufHelper.computeSInt32ListSizeNoTag(list_value) + list_size * OutputWriter.computeTagSize(field_number);
    }
    
    /**
     * The IntList and boxed paths share the same 32-bit zigzag mapping before sizing.
     */
    public static int computeSInt32ListSizeNoTag(List integer_list) {
        int integer_list_size = integer_list.size();
        if (integer_list_size == 0) {
            return 0;
        }
        int output = 0;
        if (integer_list instanceof IntList) {
            IntList list_value = (IntList)integer_list;
            for (int integer_index = 0; integer_index < integer_list_size; ++integer_index) {
                // The mapping (v >> 31) ^ (v + v) sends -1 to 1, 1 to 2, and -3 to 5, where (-1) ^
                // (-6) = 5.
                int integer_value = list_value.getInt(integer_index);
                // zigzag encoding
                output += OutputWriter.computeInt32SizeNoTag((integer_value >> 31) ^ (integer_value + integer_value));
            }
        } else {
            for (int integer_index = 0; integer_index < integer_list_size; ++integer_index) {
                int integer_value = (Integer)integer_list.get(integer_index);
                output += OutputWriter.computeInt32SizeNoTag((integer_value >> 31) ^ (integer_value + integer_value));
            }
        }
        return output;
    }
    
    /**
     * Enum numbers are sized with computeUInt32SizeNoTag, as in computeUInt32ListSizeNoTag.
     */
    public static int computeEnumListSizeNoTag(List integer_list) {
        int integer_list_size = integer_list.size();
        if (integer_list_size == 0) {
            return 0;
        }
        int size_value = 0;
        if (integer_list instanceof IntList) {
            IntList list_value = (IntList)integer_list;
            for (int integer_index = 0; integer_index < integer_list_size; ++integer_index) {
                int integer_value = list_value.getInt(integer_index);
                size_value += OutputWriter.computeUInt32SizeNoTag(integer_value);
            }
        } else {
            for (int integer_index = 0; integer_index < integer_list_size; ++integer_index) {
                int integer_value = (Integer)integer_list.get(integer_index);
                size_value += OutputWriter.computeUInt32SizeNoTag(integer_value);
            }
        }
        return size_value;
    }
    
    /**
     * One tag per element plus the untagged enum sum; zero for an empty list.
     */
    public static int computeEnumListSize(int field_number, List integer_list, boolean something) {
        int integer_list_size = integer_list.size();
        if (integer_list_size == 0) {
            return 0;
        }
        return integer_list_size * OutputWriter.computeTagSize(field_number) + ProtobufHelper.computeEnumListSizeNoTag(integer_list);
    }
    
    /**
     * Writes each element as its own group field, in list order.
     */
    public static void writeGroupList(int field_number, List list_value, RepeatedFieldWriter repeated_field_writer, MessageSchema schema_value) {
        if (list_value == null || list_value.isEmpty()) {
            return;
        }
        for (int list_index = 0; list_index < list_value.size(); ++list_index) {
            repeated_field_writer.writeGroupField(field_number, list_value.get(list_index), schema_value);
        }
    }
    
    public static void writeInt32List(int field_number, List integer_list, RepeatedFieldWriter repeated_field_writer, boolean something) {
        if (integer_list == null || integer_list.isEmpty()) {
            return;
        }
        repeated_field_writer.writeUInt32List(field_number, integer_list, something);
    }
    
    public static void writeFixed32List(int field_number, List integer_list, RepeatedFieldWriter repeated_field_writer, boolean something) {
        if (integer_list == null || integer_list.isEmpty()) {
            return;
        }
        repeated_field_writer.writeInt32List(field_number, integer_list, something);
    }
    
    public static void writeFixed32ListPacked(int field_number, List integer_list, RepeatedFieldWriter repeated_field_writer, boolean something) {
        if (integer_list == null || integer_list.isEmpty()) {
            return;
        }
        repeated_field_writer.writeFixed32List(field_number, integer_list, something);
    }
    
    public static void writeInt64List(int field_number, List long_list, RepeatedFieldWriter repeated_field_writer, boolean something) {
        if (long_list == null || long_list.isEmpty()) {
            return;
        }
        repeated_field_writer.writeDoubleList(field_number, long_list, something);
    }
    
    public static void writeBoolList(int field_number, List boolean_list, RepeatedFieldWriter repeated_field_writer, boolean something) {
        if (boolean_list == null || boolean_list.isEmpty()) {
            return;
        }
        repeated_field_writer.writeInt64List(field_number, boolean_list, something);
    }
    
    public static void writeEnumList(int field_number, List integer_list, RepeatedFieldWriter repeated_field_writer, boolean something) {
        if (integer_list == null || integer_list.isEmpty()) {
            return;
        }
        repeated_field_writer.writeUInt32ListPacked(field_number, integer_list, something);
    }
    
    public static void writeBytesList(int field_number, List list_value, RepeatedFieldWriter repeated_field_writer) {
        if (list_value == null || list_value.isEmpty()) {
            return;
        }
        repeated_field_writer.writeStringList(field_number, list_value);
    }
    
    public static void writeStringList(int field_number, List list_value, RepeatedFieldWriter repeated_field_writer) {
        if (list_value == null || list_value.isEmpty()) {
            return;
        }
        repeated_field_writer.writeBytesList(field_number, list_value);
    }
    
    public static void writeFixed64ListUnpacked(int field_number, List double_list, RepeatedFieldWriter repeated_field_writer, boolean something) {
        if (double_list == null || double_list.isEmpty()) {
            return;
        }
        repeated_field_writer.writeFixed64List(field_number, double_list, something);
    }
    
    public static void writeFloatList(int field_number, List float_list, RepeatedFieldWriter repeated_field_writer, boolean something) {
        if (float_list == null || float_list.isEmpty()) {
            return;
        }
        repeated_field_writer.writeSInt32List(field_number, float_list, something);
    }
    
    public static void writeDoubleList(int field_number, List double_list, RepeatedFieldWriter repeated_field_writer, boolean something) {
        if (double_list == null || double_list.isEmpty()) {
            return;
        }
        repeated_field_writer.writeFloatList(field_number, double_list, something);
    }
    
    public static void writeSFixed64List(int field_number, List long_list, RepeatedFieldWriter repeated_field_writer, boolean something) {
        if (long_list == null || long_list.isEmpty()) {
            return;
        }
        repeated_field_writer.writeSFixed64List(field_number, long_list, something);
    }
    
    /**
     * Every element must be a ProtoMessage3. Each element's size comes from computeMessageSize
     * with the field number, so nothing is added outside the loop.
     */
    public static int computeMessageListSize(int field_number, List list_value, MessageSchema message_schema) {
        int list_size = list_value.size();
        if (list_size == 0) {
            return 0;
        }
        int output = 0;
        for (int list_index = 0; list_index < list_size; ++list_index) {
            ProtoMessage3 proto3 = (ProtoMessage3)list_value.get(list_index);
            output += OutputWriter.computeMessageSize(field_number, proto3, message_schema);
        }
        return output;
    }
    
    /**
     * Counts one tag per element up front, then adds each element's body. LazyField entries use
     * their own size, and everything else is cast to ProtoMessage3. A list may mix both kinds.
     */
    public static int computeMessageOrLazyListSize(int field_number, List list_value, MessageSchema message_schema) {
        int list_size = list_value.size();
        if (list_size == 0) {
            return 0;
        }
        int output = OutputWriter.computeTagSize(field_number) * list_size;
        for (int list_index = 0; list_index < list_size; ++list_index) {
            Object list_item = list_value.get(list_index);
            if (list_item instanceof LazyField) {
                output += OutputWriter.computeLazyFieldSizeNoTag((LazyField)list_item);
                continue;
            }
            output += OutputWriter.computeMessageSizeNoTag((ProtoMessage3)list_item, message_schema);
        }
        return output;
    }
    
    /**
     * Writes the elements one at a time through writeGroup with the schema, in list order.
     */
    public static void writeMessageList(int field_number, List list_value, RepeatedFieldWriter repeated_field_writer, MessageSchema message_schema) {
        if (list_value == null || list_value.isEmpty()) {
            return;
        }
        for (int list_index = 0; list_index < list_value.size(); ++list_index) {
            repeated_field_writer.writeGroup(field_number, list_value.get(list_index), message_schema);
        }
    }
    
    /**
     * A LazyField costs its tag, a varint length prefix and its serialized bytes; for example, a
     * 300-byte field adds computeInt32SizeNoTag(300) + 300 to the tag size. Any other value is
     * cast to ProtoMessage3 and sized by computeMessageSizeNoTag after the tag.
     */
    public static int computeLazyFieldSize(int field_number, Object something_else, MessageSchema message_schema) {
        if (something_else instanceof LazyField) {
            LazyField lazy_field = (LazyField)something_else;
            int size_value = OutputWriter.computeInt32SizeNoTag(field_number << 3);
            int lazy_field_size = lazy_field.getSerializedSize();
            return size_value + (OutputWriter.computeInt32SizeNoTag(lazy_field_size) + lazy_field_size);
        }
        ProtoMessage3 proto3 = (ProtoMessage3)something_else;
        return OutputWriter.computeInt32SizeNoTag(field_number << 3) + OutputWriter.computeMessageSizeNoTag(proto3, message_schema);
    }
    
}
