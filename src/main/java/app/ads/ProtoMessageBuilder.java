package app.ads;

/** A builder of messages, as a message hands it out. */
public interface ProtoMessageBuilder extends LiteMessageOrBuilder {
    ProtoMessage3 buildPartial();
}
