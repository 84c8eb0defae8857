package app.measurement;

public final class AppConfigFlagsProvider extends MessageBuilder2 implements BuilderContract {
    /**
     * The argument is ignored; building always starts from the default instance.
     */
    public AppConfigFlagsProvider(ConfigSource configSource) {
        super(ServiceFactory.getDefaultInstance());
    }
}
