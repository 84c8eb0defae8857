/*
 * Runnable that onActivityPaused posts to the executor: it closes timing for the paused screen at
 * the pause timestamp, then clears the tracker's logged screen and the upload manager's current
 * screen.
 */
package app.analytics2;

public final class ScreenEndRunnable implements Runnable {
    public final ConsentSettings2 screen;
    public final ScreenTracker tracker;
    public final long timestamp;

    public ScreenEndRunnable(ScreenTracker tracker, ConsentSettings2 screen, long timestamp) {
        this.tracker = tracker;
        this.screen = screen;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ScreenTracker.endScreen(tracker, screen, false, timestamp);
        tracker.loggedScreen = null;
        tracker.module.getUploadManager().setCurrentScreen(null);
    }
}
