package app.ads;

public final class ProviderAdapter implements Provider3 {
    public final ScopedProviderFactory factory;
    public final Provider2 provider;

    public ProviderAdapter(ScopedProviderFactory factory, Provider2 provider) {
        this.factory = factory;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The provider must be a ScopedProvider. Each call resolves and calls its get() again, so
        // nothing is cached here.
        return ((ScopedProvider) this.provider).get().get();
    }
}
