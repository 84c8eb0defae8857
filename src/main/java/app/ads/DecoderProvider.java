/*
 * Supplies a new DecoderWrapper on each get. It pairs the shared default executor, read at call
 * time, with an AppState taken from the state provider.
 */
package app.ads;

import app.common.Preconditions;

public final class DecoderProvider implements Provider3 {

    public final Provider2 executorProvider;
    public final Provider2 stateProvider;

    public DecoderProvider(Provider2 executorProvider, Provider2 stateProvider) {
        this.executorProvider = executorProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object get() {
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        Preconditions.checkNotNullRef(executor);
        // The state provider is asked again on every get.
        AppState state = (AppState) this.stateProvider.get();
        return new DecoderWrapper(executor, state);
    }
}
