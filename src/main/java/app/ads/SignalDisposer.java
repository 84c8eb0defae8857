/*
 * Ties ad impressions and callback results to one-time actions. dispose notifies the listener set
 * at most once, and the first successful result starts signal generation. With state mode 1,
 * disposal waits for a successful result; with any other mode, it happens on impression.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fires its listener at most once and starts signal generation at most once.
 */
public final class SignalDisposer implements AdStateListener, Callback3 {

    /**
     * The two AtomicBoolean flags use compareAndSet so disposal and generation each run at most
     * once across threads.
     */
    public final AtomicBoolean disposable = new AtomicBoolean();
    public final AtomicBoolean consumable = new AtomicBoolean();
    public final ServerResponse state;
    public final OneShotListenerSet listener;
    public final SignalGenerator signalGenerator;

    public SignalDisposer(final ServerResponse state,
                      final OneShotListenerSet set,
                      final SignalGenerator generator) {
        this.state = state;
        this.listener = set;
        this.signalGenerator = generator;
    }

    @Override
    public final synchronized void onAdImpression() {
        if (this.state.mode != 1) {
            this.dispose();
            return;
        }
    }

    @Override
    public final void onResult(final CallbackResult result) {
        if (this.state.mode == 1) {
            if (result.success) {
                this.dispose();
            }
        }
        // This runs for every mode, so a successful result starts generation even when mode is not
        // 1.
        if (result.success) {
            if (this.consumable.compareAndSet(false, true)) {
                this.signalGenerator.generate();
            }
        }
    }

    public final void dispose() {
        if (this.disposable.compareAndSet(false, true)) {
            listener.notifyOnce();
        }
    }

}  // END CLASS
