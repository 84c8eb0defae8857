package app.ads;

import java.util.NoSuchElementException;

/** Tells a {@link ServiceLifecycle}'s callback that there were no futures to run. */
public final class NoSignalsRunnable implements Runnable {
    public final SignalResultCallback callback;

    public NoSignalsRunnable(SignalResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.onFailure(new NoSuchElementException("No futures to run"));
    }
}
