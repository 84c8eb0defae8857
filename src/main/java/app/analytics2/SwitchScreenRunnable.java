/*
 * Carries the arguments of a screen change so it can run later as a Runnable. run passes the new
 * screen, the previous screen, the time and the app-initiated flag to ScreenTracker.applyScreen,
 * with null as the last argument.
 */
package app.analytics2;

/**
 * Makes a screen current on the worker, logging its screen view.
 */
public final class SwitchScreenRunnable implements Runnable {
    public final ScreenTracker tracker;
    public final ConsentSettings2 screen;
    public final ConsentSettings2 previousScreen;
    public final long time;
    public final boolean appInitiated;

    public SwitchScreenRunnable(ScreenTracker tracker, ConsentSettings2 screen, ConsentSettings2 previousScreen, long time, boolean appInitiated) {
        this.tracker = tracker;
        this.screen = screen;
        this.previousScreen = previousScreen;
        this.time = time;
        this.appInitiated = appInitiated;
    }

    @Override
    public final void run() {
        ScreenTracker.applyScreen(tracker, screen, previousScreen, time, appInitiated, null);
    }
}
