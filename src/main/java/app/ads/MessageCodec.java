/*
 * Bridges StringMessage into the key-factory machinery. decode parses a StringMessage from bytes
 * with an empty extension registry, and encode makes a given StringMessage the header of a newly
 * built FrameMetadata. validate only casts, so a message of another type throws
 * ClassCastException.
 */
package app.ads;

public final class MessageCodec extends LiteKeyFactory {
    public final PrimitiveFactory codec;

    public MessageCodec(PrimitiveFactory codec, Class clazz) {
        super(clazz);
        this.codec = codec;
    }

    @Override
    public final void validate(ProtoMessage3 message) {
        StringMessage stringMessage = (StringMessage) message;
    }

    @Override
    public final ProtoMessage3 encode(ProtoMessage3 message) {
        StringMessage stringMessage = (StringMessage) message;
        FieldBuilder builder = FrameMetadata.newBuilder8();
        builder.setHeader(stringMessage);
        builder.clearBitField(0);
        return (FrameMetadata) builder.buildChecked();
    }

    @Override
    public final ProtoMessage3 decode(ByteString data) {
        return StringMessage.parseFrom(data, ExtensionRegistryLite.getEmptyRegistry());
    }
}
