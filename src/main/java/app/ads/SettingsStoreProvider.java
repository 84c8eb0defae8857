package app.ads;

import ads.ServiceLocator;
import ads.core.SettingsStore;

/**
 * Hands out the app's settings store, the one the thread pool holds.
 */
public final class SettingsStoreProvider implements Provider3 {
    private static final SettingsStoreProvider INSTANCE = new SettingsStoreProvider();

    public static SettingsStoreProvider create() {
        return INSTANCE;
    }

    @Override
    public final SettingsStore get() {
        return ServiceLocator.getThreadPool().getCsiRequestSink();
    }
}
