package app.ads;

public final class OptionsBuilder extends
        AbstractMessageBuilder implements LiteMessageOrBuilder {
    public OptionsBuilder(OptionsSource incoming) {
        super(SignalsMessage.getDefaultInstance());
    }
}
