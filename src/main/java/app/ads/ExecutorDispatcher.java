/*
 * Forwards string events to an EventListener through an Executor, so the listener runs on whatever
 * thread the executor picks rather than on the caller's thread.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher {
    public final Executor executor;
    public final EventListener eventListener;

    public ExecutorDispatcher(Executor executor, EventListener eventListener) {
        this.executor = executor;
        this.eventListener = eventListener;
    }

    public final void dispatch(String event) {
        executor.execute(() -> {
            eventListener.onEvent(event);
        });
    }
}
