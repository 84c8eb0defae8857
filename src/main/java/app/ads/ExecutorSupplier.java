/*
 * Provider that builds a new Session on every get, pairing the CompositeListener and Executor its
 * two providers return at that moment. A provider of the wrong type fails with ClassCastException.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class ExecutorSupplier implements Provider3 {
    public final Provider2 listenerProvider;
    public final Provider2 executorProvider;

    public ExecutorSupplier(Provider2 provider2, Provider2 provider22) {
        this.listenerProvider = provider2;
        this.executorProvider = provider22;
    }

    @Override
    public final Object get() {
        CompositeListener compositeListener = (CompositeListener) this.listenerProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        return new Session(compositeListener, executor);
    }
}
