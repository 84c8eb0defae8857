/*
 * Creates a new DatabaseTask on every get from the database helper and the executor supplied by
 * its providers.
 */
package app.ads;

/**
 * Provider for {@link DatabaseTask}.
 */
public final class SignalInputsProvider implements Provider3 {

    public final Provider2 configProvider;
    public final Provider2 serviceProvider;

    public SignalInputsProvider(final Provider2 configProvider,
                             final Provider2 serviceProvider) {
        this.configProvider = configProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final DatabaseTask get() {
        // configProvider is cast to DatabaseConfigProvider for a typed get, so other provider
        // types fail with ClassCastException.
        final PingDatabaseHelper config = ((DatabaseConfigProvider) this.configProvider).get();
        final ListeningExecutorService executor =
                (ListeningExecutorService) this.serviceProvider.get();
        return new DatabaseTask(config, executor);
    }

}  // END CLASS
