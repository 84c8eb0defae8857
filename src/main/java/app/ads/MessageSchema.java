package app.ads;

/**
 * Declares the operations a per-type message schema provides over untyped message objects:
 * creating, merging from bytes or another message, reading and writing through field readers and
 * writers, sizing, hashing, equality, initialization checks and freezing.
 */
public interface MessageSchema<T> {
    public void mergeFromBytes(Object message, byte[] data, int position, int limit, DecoderState state) throws InvalidProtocolBufferException;

    public void makeImmutable(Object message);

    public Object newInstance();

    public void mergeMessages(Object target, Object source);

    public boolean isInitialized(Object message);

    public int computeHashCode(Object message);

    public int getSerializedSize(Object message);

    public void writeTo(Object message, RepeatedFieldWriter writer);

    public void readFrom(Object message, FieldReader reader, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

    public boolean structurallyEqual(Object first, Object second);
}
