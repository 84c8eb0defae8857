/*
 * Captures one user property write (origin, name, value and timestamp) and replays it through
 * MeasurementManager.setUserProperty when run. The write keeps the timestamp the caller supplied
 * at construction, not the time it actually runs.
 */
package app.analytics2;

public final class UserPropertySetRunnable implements Runnable {

    public final MeasurementManager manager;
    public final String origin;
    public final String name;
    public final Object value;
    public final long timestamp;

    public UserPropertySetRunnable(MeasurementManager manager,
                      String str, String str2, Object obj, long j) {
        this.manager = manager;
        this.origin = str;
        this.name = str2;
        this.value = obj;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        MeasurementManager manager = this.manager;
        String str = this.origin;
        String str2 = this.name;
        Object obj = this.value;
        long j = this.timestamp;
        manager.setUserProperty(str, str2, obj, j);
    }
}
