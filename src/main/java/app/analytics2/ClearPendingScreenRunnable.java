package app.analytics2;

/**
 * Forgets the last screen the app set, on the worker, when another activity starts.
 */
public final class ClearPendingScreenRunnable implements Runnable {
    public final ScreenTracker tracker;

    public ClearPendingScreenRunnable(ScreenTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        ScreenTracker.clearLastAppScreen(tracker, null);
    }
}
