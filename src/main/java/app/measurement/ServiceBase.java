package app.measurement;

public final class ServiceBase extends MessageBuilder2<ServiceBaseMessage, ServiceBase> implements ConfigInterface {
    public ServiceBase(ServiceArgs serviceArgs) {
        super(ServiceBaseMessage.getDefaultInstance());
    }
}
