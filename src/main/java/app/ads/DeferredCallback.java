/*
 * Runnable that, when run, hands its stored AsyncCallTask to the error reporter fetched from
 * ServiceLocator at that moment.
 */
package app.ads;

import ads.ServiceLocator;

public final class DeferredCallback implements Runnable {
    public final AsyncCallTask callback;

    public DeferredCallback(AsyncCallTask asyncCallTask) {
        this.callback = asyncCallTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServiceLocator.getErrorReporter().report(this.callback);
    }
}
