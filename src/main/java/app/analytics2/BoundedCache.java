package app.analytics2;

import app.measurement.SessionState;

/**
 * The remote config store's cache of per-app event-editing engines: a missing app's engine is
 * made from the app's cached remote config (RemoteConfigStore.getEesProgram), null when it has none.
 */
public final class BoundedCache<K, V> extends MapFactory.Cache<String, SessionState> {
    public final RemoteConfigStore store;

    public BoundedCache(RemoteConfigStore store, int maxSize) {
        super(maxSize);
        this.store = store;
    }

    @Override
    public final SessionState create(String appId) {
        return RemoteConfigStore.getEesProgram(store, appId);
    }
}
