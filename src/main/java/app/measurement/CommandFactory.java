package app.measurement;

public final class CommandFactory extends MessageBuilder2 implements BuilderContract {
    /**
     * The argument is ignored; building always starts from the default instance.
     */
    public CommandFactory(EmptyBuilderToken emptyBuilderToken) {
        super(ServiceProvider.getDefaultInstance());
    }
}
