/*
 * Runnable that, when run, asks the listener held by the loader's builder to set playback state 1,
 * and logs a warning if that remote call fails.
 */
package ads.client;

import android.os.RemoteException;

import app.ads.AdLog;

public final class AdFailedToLoadNotifier implements Runnable {
    public final AdLoaderImpl adLoader;

    public AdFailedToLoadNotifier(AdLoaderImpl adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public final void run() {
        // Nothing is sent when the builder holds no listener.
        if (AdLoaderBuilder.getListener(this.adLoader.builder) != null) {
            try {
                AdLoaderBuilder.getListener(this.adLoader.builder).setPlaybackState(1);
            } catch (RemoteException e) {
                AdLog.warn("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
