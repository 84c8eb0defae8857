/*
 * Creates a new Engine on each get() call. It uses the shared default ad executor, which is
 * null-checked before use, the context from contextProvider and the typed value from
 * configProvider.
 */
package app.ads;

import app.common.Preconditions;

public final class ConfiguredEngineProvider implements Provider3 {
    public final Provider2 dependency;
    public final Provider2 contextProvider;
    public final Provider2 configProvider;

    public ConfiguredEngineProvider(
            final Provider2 dependency,
            final Provider2 contextProvider,
            final Provider2 configProvider)
    {
        this.dependency = dependency;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        final var executor = AdExecutors.defaultExecutor;
        Preconditions.checkNotNullRef(executor);
        // Both providers must be of the cast types at runtime, or ClassCastException is thrown.
        return new Engine(
                executor,
                ((ContextHolder) contextProvider).getContext(),
                ((SessionSupplier) configProvider).getTyped()
        );
    }
}
