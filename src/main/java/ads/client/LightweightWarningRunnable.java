package ads.client;

import app.ads.AdErrorFactory;
import app.ads.AdLog;

/**
 * Tells the listener of a LiteAdManager, on the main thread, that its load failed: the
 * lightweight client loads nothing (code 1, internal error). As the ad managers do, the code goes
 * first, then the error with it.
 */
public final class LightweightWarningRunnable implements Runnable {
    public final LiteAdManager manager;

    public LightweightWarningRunnable(LiteAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        AdEventListener listener = LiteAdManager.listenerOf(this.manager);
        if (listener != null) {
            try {
                listener.onAdFailedToLoad(1);
                listener.onAdFailedToLoadWithError(AdErrorFactory.create(1, null, null));
            } catch (RuntimeException e) {
                AdLog.warn("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
