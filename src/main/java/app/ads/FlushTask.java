/*
 * Runnable that, when run, looks up the loader for the callback's owner and flushes it.
 */
package app.ads;

public final class FlushTask implements Runnable {
    public final InterstitialLoadCallback owner;

    public FlushTask(InterstitialLoadCallback interstitialLoadCallback) {
        this.owner = interstitialLoadCallback;
    }

    @Override
    public final void run() {
        AdLoader2.forOwner(this.owner.owner).flush();
    }
}
