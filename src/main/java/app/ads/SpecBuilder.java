package app.ads;

public final class SpecBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public SpecBuilder(AccessMarker accessMarker) {
        super(SpecMessage.getDefaultInstance());
    }
}
