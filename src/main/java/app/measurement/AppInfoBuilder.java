package app.measurement;

public final class AppInfoBuilder extends MessageBuilder2
        implements BuilderContract {

    public AppInfoBuilder(ConfigArgs args) {

        super(AppInfoMessage.getDefaultInstance());
    }
}
