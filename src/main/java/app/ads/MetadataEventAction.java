package app.ads;

/** Hands a service event with its two strings to a {@link CallbackDispatcher}. */
public final class MetadataEventAction implements ValueCallback2 {
    public final VersionedService service;
    public final String name;
    public final String info;

    public MetadataEventAction(VersionedService service, String name, String info) {
        this.service = service;
        this.name = name;
        this.info = info;
    }

    @Override
    public final void accept(Object listener) {
        ((CallbackDispatcher) listener).onEvent(service, name, info);
    }
}
