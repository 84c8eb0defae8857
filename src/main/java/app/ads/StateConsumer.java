package app.ads;

/** Hands the service on to a {@link StateCallback}. */
public final class StateConsumer implements RemoteInvocation {
    public final VersionedService service;

    public StateConsumer(VersionedService service) {
        this.service = service;
    }

    @Override
    public final void invoke(Object listener) {
        ((StateCallback) listener).onRewarded(service);
    }
}
