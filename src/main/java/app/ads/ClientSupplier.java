/*
 * Each call to get builds a new Session from the AdRequestLoader supplied by clientProvider and
 * the shared AdExecutors.defaultExecutor, which is checked non-null first.
 */
package app.ads;

import app.common.Preconditions;

public final class ClientSupplier implements Provider3 {
    public final Provider2 clientProvider;
    public final Provider2 configProvider;

    public ClientSupplier(Provider2 adRequestLoaderProvider, Provider2 configProvider) {
        this.clientProvider = adRequestLoaderProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        AdRequestLoader client = (AdRequestLoader) this.clientProvider.get();
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        Preconditions.checkNotNullRef(executor);
        return new Session(client, executor);
    }
}
