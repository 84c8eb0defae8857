/*
 * Delivers a cancel notification to the listener held by an OnCanceledCall. It reads and invokes
 * that listener while holding the holder's lock, and skips the call when the listener is null.
 */
package tasks;

public final class CanceledNotifierRunnable implements Runnable {
    public final OnCanceledCall listener;

    public CanceledNotifierRunnable(OnCanceledCall onCanceledCall) {
        super();
        this.listener = onCanceledCall;
    }

    @Override
    public final void run() {
        synchronized (OnCanceledCall.getLock(this.listener)) {
            if (OnCanceledCall.getListener(this.listener) != null) {
                OnCanceledCall.getListener(this.listener).onCanceled();
            }
            return;
        }
    }
}
