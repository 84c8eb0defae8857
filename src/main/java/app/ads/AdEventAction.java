package app.ads;

/** Hands a service event with its two strings to a {@link AdEventForwarder2}. */
public final class AdEventAction implements ValueCallback2 {
    public final VersionedService service;
    public final String name;
    public final String info;

    public AdEventAction(VersionedService service, String name, String info) {
        this.service = service;
        this.name = name;
        this.info = info;
    }

    @Override
    public final void accept(Object listener) {
        ((AdEventForwarder2) listener).onEvent(service, name, info);
    }
}
