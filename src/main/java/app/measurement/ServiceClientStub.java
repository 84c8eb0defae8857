package app.measurement;

public final class ServiceClientStub extends MessageBuilder2 implements BuilderContract {
    /**
     * The argument is ignored; building always starts from the shared instance.
     */
    public ServiceClientStub(EmptyHolder emptyHolder) {
        super(SettingsMessage.getSharedInstance());
    }
}
