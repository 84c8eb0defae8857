package app.ads;

public final class MessageCodec extends ProtoFactory {
    public final CodecManager codec;

    public MessageCodec(CodecManager codec, Class clazz) {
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
        builder.setFormat(stringMessage);
        builder.setFlags(0);
        return (FrameMetadata) builder.build();
    }

    @Override
    public final ProtoMessage3 decode(ByteString data) {
        return StringMessage.parseFrom(data, ExtensionRegistryLite.getEmptyRegistry());
    }
}
