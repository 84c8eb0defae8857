package app.analytics2;

import java.util.concurrent.Callable;

/** The app's user properties of an origin (any when null) whose names start with a prefix. */
public final class QueryUserPropertiesCallable implements Callable {
    public final MeasurementServiceImpl owner;
    public final String appId;
    public final String origin;
    public final String prefix;

    public QueryUserPropertiesCallable(MeasurementServiceImpl owner, String appId, String origin, String prefix) {
        this.owner = owner;
        this.appId = appId;
        this.origin = origin;
        this.prefix = prefix;
    }

    @Override
    public final Object call() {
        MeasurementServiceImpl.getAppMeasurement(owner).ensureInitialized();
        return MeasurementServiceImpl.getAppMeasurement(owner).getDatabase().fetch(appId, origin, prefix);
    }
}
