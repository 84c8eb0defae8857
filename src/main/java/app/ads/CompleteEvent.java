package app.ads;

/** Tells each {@link ResultListener2} of a set that a future done. */
public final class CompleteEvent implements ListenerHub.Action {
    public final NamedFuture future;

    public CompleteEvent(NamedFuture future) {
        this.future = future;
    }

    @Override
    public final void call(Object listener) {
        ((ResultListener2) listener).onSuccess(future);
    }
}
