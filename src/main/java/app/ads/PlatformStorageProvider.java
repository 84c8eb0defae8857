package app.ads;

/**
 * Hands PlatformProviderFactory the platform storage it was built with.
 */
public final class PlatformStorageProvider implements Provider3 {
    public final PlatformStorage storage;

    public PlatformStorageProvider(PlatformStorage storage) {
        this.storage = storage;
    }

    @Override
    public final PlatformStorage get() {
        return storage;
    }
}
