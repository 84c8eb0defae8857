package app.measurement;

public final class BundleService extends MessageBuilder2<NamedPairMessage, BundleService> implements ConfigInterface {
    public BundleService(ConfigSource configSource) {
        super(NamedPairMessage.getDefaultInstance());
    }
}
