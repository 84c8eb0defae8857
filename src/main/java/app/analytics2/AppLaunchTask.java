package app.analytics2;

/**
 * Records the app's launch on the worker once measurement is enabled for the first time.
 */
public final class AppLaunchTask implements Runnable {
    public final MeasurementManager owner;

    public AppLaunchTask(MeasurementManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MeasurementManager.runRecordAppLaunch(owner);
    }
}
