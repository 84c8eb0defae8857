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
        final DatabaseConfig config = ((DatabaseConfigProvider) this.configProvider).get();
        final AsyncExecutor executor =
                (AsyncExecutor) this.serviceProvider.get();
        return new DatabaseTask(config, executor);
    }

}  // END CLASS
