/*
 * Abstract operations on messages passed as Object. They cover reader and builder access, making a
 * message immutable, merging from bytes or from a FieldReader, checking initialization, and
 * reading a field value by number with a registry.
 */
package app.ads;

public abstract class MessageSchema2 {
    public abstract FieldAccessor getReaderFor(Object message);

    public abstract FieldAccessor getBuilder(Object message);

    public abstract void makeImmutable(Object message);

    public abstract void mergeFromBytes(ByteString bytes, Object message, ExtensionRegistryLite registry, FieldAccessor accessor);

    public abstract boolean isMessageInitialized(ProtoMessage3 message);

    public abstract Object mergeField(FieldReader reader, Object message, ExtensionRegistryLite registry, FieldAccessor accessor, Object unknownFields, UnknownFieldSchema unknownFieldSchema);

    public abstract void writeFieldValues(FieldReader reader, Object message, ExtensionRegistryLite registry, FieldAccessor accessor);

    public abstract Object readFieldValue(ExtensionRegistryLite registry, ProtoMessage3 message, int number);
}
