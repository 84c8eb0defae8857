package app.measurement;

public final class AppConfigProvider extends MessageBuilder2 implements BuilderContract {
    /**
     * The argument is ignored; building always starts from the default instance.
     */
    public AppConfigProvider(ConfigArgs configArgs) {
        super(StringPairMessage.getDefaultInstance());
    }
}
