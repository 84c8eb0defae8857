package app.ads;

/** What every message builder offers. */
public abstract class AbstractBuilderBase<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractBuilderBase<MessageType, BuilderType>>
        implements ProtoMessageBuilder, Cloneable {
    public abstract ProtoMessage3 getDefaultInstanceForType();

    /** Takes every field the other message sets. */
    public abstract AbstractBuilderBase mergeFrom(ProtoMessage3 other);

    @Override
    public abstract MessageType buildPartial();

    @Override
    public abstract AbstractBuilderBase clone();
}
