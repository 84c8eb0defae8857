/*
 * Builds a Set on each get call by passing the SetConfig from configProvider and the fixed
 * AdExecutors.defaultExecutor to SetModule.provideSet. Both the executor and the result are passed
 * through Preconditions.checkNotNullRef.
 */
package app.ads;

import java.util.Set;
import java.util.concurrent.Executor;
import app.common.Preconditions;

/**
 * Provides a {@link Set} built by {@link SetModule}.
 */
public final class CuiSetSupplier implements Provider3 {

    public final SetModule owner;
    public final Provider2 configProvider;
    public final Provider2 secondaryProvider;

    public CuiSetSupplier(
            SetModule owner,
            Provider2 configProvider,
            Provider2 secondaryProvider) {
        this.owner = owner;
        this.configProvider = configProvider;
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if configProvider yields anything other than a
        // SetConfig.
        SetConfig config = (SetConfig) configProvider.get();
        Executor executor = AdExecutors.defaultExecutor;
        Preconditions.checkNotNullRef(executor);
        Set result = SetModule.provideSet(config, executor);
        Preconditions.checkNotNullRef(result);
        return result;
    }
}
