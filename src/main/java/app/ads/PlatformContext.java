package app.ads;

/**
 * What PlatformProviderFactory builds: the default executor, the config settings, the platform storage and a storage helper.
 */
public final class PlatformContext {
    public final ListeningExecutorService executor;
    public final ConfigSettings settings;
    public final PlatformStorage storage;
    public final StorageHelper storageHelper;

    public PlatformContext(ListeningExecutorService executor, ConfigSettings settings, PlatformStorage storage, StorageHelper storageHelper) {
        this.executor = executor;
        this.settings = settings;
        this.storage = storage;
        this.storageHelper = storageHelper;
    }
}
