package app.ads;

import java.util.concurrent.Executor;

/** A listener with the executor its calls run on; a null executor runs them on the caller's thread. */
public final class ListenerDispatcher {
    public final Object listener;
    public final Executor executor;

    public ListenerDispatcher(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
