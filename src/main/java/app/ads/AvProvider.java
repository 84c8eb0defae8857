/*
 * Supplies an AvHolder that pairs the default ad executor with a service from providerB.
 */
package app.ads;

import app.common.Preconditions;

public final class AvProvider implements Provider3 {
    public final Provider2 executorSource;
    public final Provider2 providerB;

    public AvProvider(Provider2 executorSource, Provider2 provider) {
        this.executorSource = executorSource;
        this.providerB = provider;
    }

    @Override
    public final AvHolder get() {
        ListeningExecutorService listeningExecutorService = AdExecutors.defaultExecutor;
        // The executor comes from AdExecutors.defaultExecutor and must be non-null; providerB must
        // be a ServiceFactory3, or the cast fails.
        Preconditions.checkNotNullRef(listeningExecutorService);
        return new AvHolder(listeningExecutorService, ((ServiceFactory3) this.providerB).get());
    }
}
