package app.ads;

public final class SignalsRequest extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public SignalsRequest(AccessMarker marker) {
        super(SignalsMessage.getDefaultInstance());
    }
}
