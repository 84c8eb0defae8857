package app.ads;

/** Hands the service on to a {@link AdEventCallback2}. */
public final class ServiceConsumer implements RemoteInvocation {
    public final VersionedService service;

    public ServiceConsumer(VersionedService service) {
        this.service = service;
    }

    @Override
    public final void invoke(Object listener) {
        ((AdEventCallback2) listener).onRewarded(service);
    }
}
