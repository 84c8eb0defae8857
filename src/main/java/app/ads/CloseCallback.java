package app.ads;

import java.util.concurrent.CancellationException;

/**
 * Runs when a {@link ServiceLifecycle}'s close future is done: a lifecycle still running stops,
 * and its callback is told that it was closed (or why the close failed).
 */
public final class CloseCallback implements ResultListener {
    public final ServiceLifecycle lifecycle;
    public final SignalResultCallback callback;

    public CloseCallback(ServiceLifecycle lifecycle, SignalResultCallback callback) {
        this.lifecycle = lifecycle;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        onFailure(new CancellationException("Closed"));
    }

    @Override
    public final void onFailure(Throwable error) {
        if (this.lifecycle.isRunning()) {
            ServiceLifecycle.markStopped(this.lifecycle);
            this.callback.onFailure(error);
        }
    }
}
