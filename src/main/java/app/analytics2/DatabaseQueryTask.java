/*
 * Callable that first makes sure the helper's app measurement is initialized, so its database is
 * ready, and then returns the database query result for the captured package name, event name and
 * source tag.
 */
package app.analytics2;

import java.util.concurrent.Callable;

public final class DatabaseQueryTask implements Callable {
    public final MeasurementServiceImpl helper;
    public final String packageName;
    public final String eventName;
    public final String sourceTag;

    public DatabaseQueryTask(MeasurementServiceImpl helper, String packageName, String eventName, String sourceTag) {
        this.helper = helper;
        this.packageName = packageName;
        this.eventName = eventName;
        this.sourceTag = sourceTag;
    }

    @Override
    public final Object call() {
        MeasurementServiceImpl.getAppMeasurement(helper).ensureInitialized();
        return MeasurementServiceImpl.getAppMeasurement(helper).getDatabase().query(packageName, eventName, sourceTag);
    }
}
