package app.ads;

/** Tells each {@link ResultListener2} of a set that a future failed, and why. */
public final class ErrorEvent implements ListenerHub.Action {
    public final NamedFuture future;
    public final Throwable error;

    public ErrorEvent(NamedFuture future, Throwable error) {
        this.future = future;
        this.error = error;
    }

    @Override
    public final void call(Object listener) {
        ((ResultListener2) listener).onError(future, error);
    }
}
