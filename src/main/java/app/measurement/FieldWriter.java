/*
 * Declares a sink that writes one value or one list per call, each tagged with its field number.
 * It has one method per scalar kind plus string, bytes, message and group writers. List methods
 * for numeric, boolean and enum kinds take a packed flag, while string and bytes lists do not,
 * since the protobuf wire format packs only scalar lists. Message and group writers receive the
 * MessageSchema used to encode the nested value.
 */
package app.measurement;

import app.ads.ByteString;
import app.ads.MessageSchema;

import java.util.List;

public interface FieldWriter {
    /**
     * In the protobuf wire format a group is delimited by a start-group tag and an end-group tag
     * that carry the same field number.
     */
    @Deprecated
    void writeEndGroupLegacy(int fieldNumber);

    void writeInt32Field(int fieldNumber, int value);

    /**
     * packed chooses between one length-delimited record holding every element and a separate
     * tagged record for each element.
     */
    void writeInt32List(int fieldNumber, List values, boolean packed);

    void writeFixed32Field(int fieldNumber, int value);

    void writeStringField(int fieldNumber, String value);

    @Deprecated
    void writeStartGroupLegacy(int fieldNumber);

    void writeMessageField(int fieldNumber, Object value, MessageSchema schema);

    void writeFixed32List(int fieldNumber, List values, boolean packed);

    void writeSInt32List(int fieldNumber, List values, boolean packed);

    void writeUInt32List(int fieldNumber, List values, boolean packed);

    void writeEnumList(int fieldNumber, List values, boolean packed);

    void writeInt64Field(int fieldNumber, long value);

    void writeSInt32Field(int fieldNumber, int value);

    void writeBytesField(int fieldNumber, ByteString value);

    void writeSFixed32List(int fieldNumber, List values, boolean packed);

    void writeUInt32Field(int fieldNumber, int value);

    void writeInt64List(int fieldNumber, List values, boolean packed);

    void writeFixed64List(int fieldNumber, List values, boolean packed);

    void writeEnumField(int fieldNumber, int value);

    void writeStringList(int fieldNumber, List values);

    void writeFixed64Field(int fieldNumber, long value);

    void writeBytesList(int fieldNumber, List values);

    void writeSInt64Field(int fieldNumber, long value);

    void writeSInt64List(int fieldNumber, List values, boolean packed);

    @Deprecated
    void writeGroupField(int fieldNumber, Object value, MessageSchema schema);

    void writeUInt64List(int fieldNumber, List values, boolean packed);

    void writeBoolField(int fieldNumber, boolean value);

    void writeSFixed64List(int fieldNumber, List values, boolean packed);

    void writeUInt64Field(int fieldNumber, long value);

    void writeSFixed32Field(int fieldNumber, int value);

    void writeSFixed64Field(int fieldNumber, long value);

    void writeBoolList(int fieldNumber, List values, boolean packed);

    void writeFloatField(int fieldNumber, float value);

    void writeFloatList(int fieldNumber, List values, boolean packed);

    void writeDoubleField(int fieldNumber, double value);

    void writeDoubleList(int fieldNumber, List values, boolean packed);
}
