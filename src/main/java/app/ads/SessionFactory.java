/*
 * Provider whose get builds a fresh ExecutorDispatcher on each call, pairing the shared default
 * executor with the EventListener obtained from the clock supplier.
 */
package app.ads;

import app.common.Preconditions;

public final class SessionFactory implements Provider3 {
    public final Provider2 clockSupplier;
    public final Provider2 contextSupplier;

    public SessionFactory(Provider2 contexts, Provider2 clocks) {
        contextSupplier = contexts;
        clockSupplier = clocks;
    }

    @Override
    public final Object get() {
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        Preconditions.checkNotNullRef(executor);
        // Throws ClassCastException if the supplied object is not an EventListener.
        EventListener clock = (EventListener) clockSupplier.get();
        return new ExecutorDispatcher(executor, clock);
    }
}
