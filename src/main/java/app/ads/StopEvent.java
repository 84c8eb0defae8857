package app.ads;

/** Tells each {@link ResultListener2} of a set that a future cancelled. */
public final class StopEvent implements ListenerHub.Action {
    public final NamedFuture future;

    public StopEvent(NamedFuture future) {
        this.future = future;
    }

    @Override
    public final void call(Object listener) {
        ((ResultListener2) listener).onCancel(future);
    }
}
