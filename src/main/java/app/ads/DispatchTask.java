/*
 * Runnable that, when run, looks up the handler that belongs to its dispatcher and tells it to
 * dispatch.
 */
package app.ads;

public final class DispatchTask implements Runnable {
    public final Dispatcher owner;

    public DispatchTask(Dispatcher dispatcher) {
        owner = dispatcher;
    }

    @Override
    public final void run() {
        Dispatcher.handlerOf(owner).dispatch();
    }
}
