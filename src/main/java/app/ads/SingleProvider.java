package app.ads;

/** Factory class that wraps a {@link Provider2} to provide a {@link AdPresenter}. */
public final class SingleProvider implements Provider3 {

    public final Provider2 provider;

    public SingleProvider(Provider2 adCacheManagerProvider) {
        provider = adCacheManagerProvider;
    }

    /** Provides a {@link AdPresenter} using the relevant class instances. */
    @Override
    public final Object get() {
        ReleasableHolder adCacheManager = (ReleasableHolder) provider.get();
        return new AdPresenter(adCacheManager);
    }
}
