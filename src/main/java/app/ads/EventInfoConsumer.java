package app.ads;

/** Hands the service and its two strings on to an {@link EventInfoListener}. */
public final class EventInfoConsumer implements RemoteInvocation {
    public final VersionedService service;
    public final String first;
    public final String second;

    public EventInfoConsumer(VersionedService service, String first, String second) {
        this.service = service;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        ((EventInfoListener) listener).onEventInfo(service, first, second);
    }
}
