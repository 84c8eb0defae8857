/*
 * Builds a KeyedInstance on each get from the shared default executor and a ClockedStateTracker
 * taken from the key provider.
 */
package app.ads;

import app.common.Preconditions;

public final class KeyedInstanceProvider implements Provider3 {
    public final Provider2 executorProvider;
    public final Provider2 keyProvider;

    public KeyedInstanceProvider(Provider2 provider2, Provider2 provider22) {
        this.executorProvider = provider2;
        this.keyProvider = provider22;
    }

    @Override
    public final Object get() {
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        // If the static default executor is still null, the precondition fails here, before the
        // tracker is requested from its provider.
        Preconditions.checkNotNullRef(executor);
        ClockedStateTracker tracker = (ClockedStateTracker) this.keyProvider.get();
        return new KeyedInstance(executor, tracker);
    }
}
