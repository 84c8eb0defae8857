package app.ads;

/** Tells each {@link ResultListener2} of a set that a future started. */
public final class StartEvent implements ListenerHub.Action {
    public final NamedFuture future;

    public StartEvent(NamedFuture future) {
        this.future = future;
    }

    @Override
    public final void call(Object listener) {
        ((ResultListener2) listener).onStart(future);
    }
}
