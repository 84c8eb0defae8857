package app.analytics2;

import java.util.Collections;
import java.util.concurrent.Callable;

/** Stores an event and answers it as an upload bundle of the app (its bytes). */
public final class LogAndBundleCallable implements Callable {
    public final MeasurementServiceImpl owner;
    public final EventParcel event;
    public final String appId;

    public LogAndBundleCallable(MeasurementServiceImpl owner, EventParcel event, String appId) {
        this.owner = owner;
        this.event = event;
        this.appId = appId;
    }

    @Override
    public final Object call() {
        AppContext service = MeasurementServiceImpl.getAppMeasurement(owner);
        service.processEvent(event, appId);
        return service.buildBundle(appId, Collections.singletonList(event)).toByteArray();
    }
}
