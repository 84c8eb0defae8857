package app.ads;

/**
 * Builds a new AdRequestDispatcher on each get, from its six providers in the order of the
 * dispatcher's constructor: the loader, the factory, the tracker, the registry, the scheduler and
 * the executor.
 */
public final class AccessibilityHolderImpl implements Provider3 {
    public final Provider2 loaderProvider;
    public final Provider2 factoryProvider;
    public final Provider2 trackerProvider;
    public final Provider2 registryProvider;
    public final Provider2 schedulerProvider;
    public final Provider2 executorProvider;

    public AccessibilityHolderImpl(Provider2 loaderProvider, Provider2 factoryProvider, Provider2 trackerProvider,
            Provider2 registryProvider, Provider2 schedulerProvider, Provider2 executorProvider) {
        this.loaderProvider = loaderProvider;
        this.factoryProvider = factoryProvider;
        this.trackerProvider = trackerProvider;
        this.registryProvider = registryProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return new AdRequestDispatcher((AdLoader) this.loaderProvider.get(), (AdFactory) this.factoryProvider.get(),
                (AdTracker) this.trackerProvider.get(), (AdRegistry) this.registryProvider.get(),
                (AdScheduler) this.schedulerProvider.get(), (AdExecutor) this.executorProvider.get());
    }
}
