/*
 * Abstract protobuf-style builder: concrete subclasses supply the actual merging, and the final
 * methods here only check or widen arguments and then delegate. Whole-array merges forward to the
 * range-based abstract methods with offset 0 and the array's full length, so a null array fails
 * with NullPointerException before any merge starts.
 */
package app.measurement;

import app.ads.AbstractBuilderBase;
import app.ads.AbstractMessage;
import app.ads.ExtensionRegistryLite;
import app.ads.ProtoMessage3;
import app.ads.ProtoMessageBuilder;

public abstract class AbstractMessageBuilder<
        MessageType extends AbstractMessage<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
        extends AbstractBuilderBase<MessageType, BuilderType> {
    public abstract AbstractMessageBuilder mergeFromMessage(AbstractMessage message);

    public abstract AbstractMessageBuilder mergeFromBytes(byte[] bytes, int offset, int length);

    public final ProtoMessageBuilder mergeFrom2(ProtoMessage3 message) {
        // isInstance against the default instance's class accepts that class or a subclass of it;
        // null or any other message type falls through to the IllegalArgumentException.
        if (this.getDefaultInstanceForType().getClass().isInstance(message)) {
            return this.mergeFromMessage((AbstractMessage) message);
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }

    public final ProtoMessageBuilder mergeFromWithRegistry(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return this.mergeFromBytesWithRegistry(data, 0, data.length, extensionRegistry);
    }

    public final ProtoMessageBuilder mergeFromBytes(byte[] bytes) {
        return this.mergeFromBytes(bytes, 0, bytes.length);
    }

    public abstract AbstractMessageBuilder mergeFromBytesWithRegistry(byte[] bytes, int offset, int length, ExtensionRegistryLite extensionRegistry);
}
