/*
 * Carries a screen view's bundle, its new and previous screens and a time to the worker. There run
 * passes them unchanged to ScreenTracker.sendScreenView.
 */
package app.analytics2;

import android.os.Bundle;

/**
 * Logs a screen view the app set, on the worker.
 */
public final class SendScreenViewRunnable implements Runnable {
    public final ScreenTracker tracker;
    public final Bundle bundle;
    public final ConsentSettings2 screen;
    public final ConsentSettings2 previousScreen;
    public final long time;

    public SendScreenViewRunnable(ScreenTracker tracker, Bundle bundle, ConsentSettings2 screen, ConsentSettings2 previousScreen, long time) {
        this.tracker = tracker;
        this.bundle = bundle;
        this.screen = screen;
        this.previousScreen = previousScreen;
        this.time = time;
    }

    @Override
    public final void run() {
        // The time was fixed when the task was built, so the view keeps that time and not the
        // moment the worker runs the task.
        ScreenTracker.sendScreenView(tracker, bundle, screen, previousScreen, time);
    }
}
