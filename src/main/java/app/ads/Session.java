package app.ads;

import java.util.concurrent.Executor;

/**
 * A listener together with the executor its calls are made on; listener sets hold these.
 */
public final class Session {
    public final Object listener;
    public final Executor executor;

    public Session(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
