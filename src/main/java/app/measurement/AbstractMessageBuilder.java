package app.measurement;

public abstract class AbstractMessageBuilder<
        MessageType extends ListHelper<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
        implements MessageLite {
    public abstract AbstractMessageBuilder mergeFromMessage(ListHelper message);

    public abstract AbstractMessageBuilder mergeFromBytes(byte[] bytes, int offset, int length);

    @Override
    public final MessageLite mergeFrom2(MessageSchema message) {
        if (this.getMessageType().getClass().isInstance(message)) {
            return this.mergeFromMessage((ListHelper) message);
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }

    @Override
    public final MessageLite mergeFromWithRegistry(byte[] data, ExtensionRegistry extensionRegistry) {
        return this.mergeFromBytesWithRegistry(data, 0, data.length, extensionRegistry);
    }

    @Override
    public final MessageLite mergeFromBytes(byte[] bytes) {
        return this.mergeFromBytes(bytes, 0, bytes.length);
    }

    public abstract AbstractMessageBuilder mergeFromBytesWithRegistry(byte[] bytes, int offset, int length, ExtensionRegistry extensionRegistry);
}
