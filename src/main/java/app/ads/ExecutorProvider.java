/*
 * Creates a new Session on each get() from a CompositeListener and an Executor, both fetched from
 * their providers on that call. A provider that yields another type causes a ClassCastException at
 * the cast.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Provider3 {

    public final Provider2 compositeListenerProvider;
    public final Provider2 executorProvider;

    public ExecutorProvider(Provider2 compositeListenerProvider, Provider2 executorProvider) {
        this.compositeListenerProvider = compositeListenerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        CompositeListener compositeListener = (CompositeListener) compositeListenerProvider.get();
        Executor executor = (Executor) executorProvider.get();
        return new Session(compositeListener, executor);
    }
}
