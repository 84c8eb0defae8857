package app.ads;

/** Serialization common to all messages; the field work is left to the subclass's schema. */
public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractBuilderBase<MessageType, BuilderType>>
        implements ProtoMessage3 {
    /** 0 until the hash has been computed. */
    public int memoizedHashCode = 0;

    public abstract int getMemoizedSerializedSize();

    public abstract void setMemoizedSerializedSize(int size);

    public abstract ProtoMessage3 getDefaultInstanceForType();

    public abstract ProtoMessageBuilder newBuilderForType();

    public abstract ProtoMessageBuilder toBuilder();

    @Override
    public byte[] toByteArray() {
        int size = getSerializedSize();
        ArrayOutputWriter output = new ArrayOutputWriter(size);
        writeTo(output);
        if (output.position != size) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
        return output.toByteArray();
    }

    @Override
    public ByteString toByteString() {
        return new LiteralByteString(toByteArray());
    }

    @Override
    public ProtoParser getParserForType() {
        return new ProtoParser((GeneratedMessageBase) getDefaultInstanceForType());
    }

    @Override
    public ProtoParser newParserForType() {
        return getParserForType();
    }

    /** Adds each value to a repeated field's list; a null value is refused, as fields hold none. */
    public static void addAll(Iterable values, java.util.List list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element must not be null.");
            }
            list.add(value);
        }
    }
}
