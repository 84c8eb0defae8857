package ads.client;

import app.ads.AdLog;

/**
 * Tells the listener of a LiteAdManager, on the main thread, that its load failed: the
 * lightweight client loads nothing (code 1, internal error).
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
            } catch (RuntimeException e) {
                AdLog.warn("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
