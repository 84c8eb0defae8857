package app.analytics2;

/** Uploads what the service stored for the app, which clears its stored events. */
public final class ClearCacheTask implements Runnable {
    public final MeasurementServiceImpl owner;
    public final ConditionalUserProperty appInfo;

    public ClearCacheTask(MeasurementServiceImpl owner, ConditionalUserProperty appInfo) {
        this.owner = owner;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        MeasurementServiceImpl.getAppMeasurement(owner).upload(appInfo.appId);
    }
}
