package app.ads;

public final class ProtoWrapper extends AbstractMessageBuilder implements LiteMessageOrBuilder {

    public ProtoWrapper(ProtoSource source) {
        super(StringMessage.defaultInstance());
    }
}
