package app.ads;

import java.util.List;

/**
 * Reads one field value in the wire type named by each method. The List variants take a list to
 * fill rather than returning values.
 */
public interface FieldReader {
    /** Reads the next tag; returns its field number, or Integer.MAX_VALUE at the end of the input. */
    int getFieldNumber();

    /** The tag last read by getFieldNumber. */
    int getTag();

    /** Skips the field of the last tag; false when that tag ends a group. */
    boolean skipField() throws InvalidProtocolBufferException;

    void readBoolList(List list);

    /**
     * Unlike readBool, this one declares InvalidProtocolBufferException.
     */
    boolean readBoolChecked() throws InvalidProtocolBufferException;

    boolean readBool();

    ByteString readBytes();

    void readBytesList(List list);

    double readDouble();

    void readDoubleList(List list);

    int readEnum();

    void readEnumList(List list);

    int readEnumValue();

    int readFixed32();

    void readFixed32List(List list);

    long readFixed64();

    void readFixed64List(List list);

    float readFloat();

    void readFloatList(List list);

    @Deprecated
    Object readGroup(MessageSchema messageSchema, ExtensionRegistryLite extensionRegistryLite);

    @Deprecated
    void readGroupList(List list, MessageSchema messageSchema, ExtensionRegistryLite extensionRegistryLite);

    int readInt32();

    void readInt32List(List list);

    int readInt32Value();

    long readInt64();

    void readInt64List(List list);

    Object readMessage(MessageSchema messageSchema, ExtensionRegistryLite extensionRegistryLite);

    void readMessageList(List list, MessageSchema messageSchema, ExtensionRegistryLite extensionRegistryLite);

    int readSFixed32();

    void readSFixed32List(List list);

    long readSFixed64();

    void readSFixed64List(List list);

    int readSInt32();

    void readSInt32List(List list);

    long readSInt64();

    void readSInt64List(List list);

    String readString();

    void readStringList(List list);

    String readStringRequireUtf8();

    int readUInt32();

    void readUInt32List(List list);

    long readUInt64();
}
