/*
 * Builds a Component on each get() from four injected providers: a config, an executor, a media
 * config and a string. The executor and media-config providers are reached through casts to
 * ResultSupplier and DaProviderHolder, so other provider kinds throw ClassCastException. Each call
 * pulls fresh values from the providers and constructs a new Component, with no caching.
 */
package app.ads;

public final class CompositeProviderFactory implements Provider3 {
    public final Provider2 configProvider;
    public final Provider2 executorProvider;
    public final Provider2 mediaConfigProvider;
    public final Provider2 stringProvider;

    public CompositeProviderFactory(Provider2 configProvider,
                                    Provider2 executorProvider,
                                    Provider2 mediaConfigProvider,
                                    Provider2 stringProvider) {
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
        this.mediaConfigProvider = mediaConfigProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public final Object get() {
        ComponentConfig config = (ComponentConfig) configProvider.get();
        Executor2 executor = ((ResultSupplier) executorProvider).get();
        MediaConfig mediaConfig = ((DaProviderHolder) mediaConfigProvider).getMediaConfig();
        String value = (String) stringProvider.get();
        return new Component(
                config,
                executor,
                mediaConfig,
                value);
    }
}
