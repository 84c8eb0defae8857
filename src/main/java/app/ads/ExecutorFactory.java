package app.ads;

public final class ExecutorFactory implements ProviderFactory {
    public static ExecutorFactory create() {
        return TypeRegistryHolder.getInstance();
    }

    @Override
    public final Object get() {
        // Returns the shared default executor, not a new one, after a null check.
        ListeningExecutorService defaultExecutor = AdExecutors.defaultExecutor;
        Preconditions.checkNotNull(defaultExecutor);
        return defaultExecutor;
    }
}
