/*
 * Provider whose get builds a new Session each call from the CompositeListener and Executor
 * supplied by its two providers, fetched in that order.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class ExecutorQueueFactory implements Provider3 {
    public final Provider2 bvProvider;
    public final Provider2 executorProvider;

    public ExecutorQueueFactory(Provider2 provider2, Provider2 provider22) {
        this.bvProvider = provider2;
        this.executorProvider = provider22;
    }

    @Override
    public final Object get() {
        return new Session((CompositeListener) this.bvProvider.get(), (Executor) this.executorProvider.get());
    }
}
