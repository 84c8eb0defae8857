package app.ads;

import ads.core.SettingsStore;
import app.util.Clocks;

import java.util.concurrent.Executor;

/**
 * AppState's CSI session. It listens on ServiceLocator.getLogger() for the app going to the
 * background and stores that time (SettingsStore.setAppLastBackgroundTimeMs) on its executor, off
 * the caller's thread, since the store writes preferences.
 */
public final class Executor2 implements ForegroundListener {
    public final Executor executor;
    public final SettingsStore store;

    public Executor2(Executor executor, SettingsStore store) {
        this.executor = executor;
        this.store = store;
    }

    @Override
    public final void onForegroundChanged(boolean foreground) {
        if (!foreground) {
            long now = Clocks.getInstance().currentTimeMillis();
            executor.execute(() -> store.setAppLastBackgroundTimeMs(now));
        }
    }
}
