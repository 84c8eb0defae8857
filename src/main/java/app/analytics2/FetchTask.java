/*
 * A Callable that fetches the database entry for an app id, event name and origin. It calls
 * ensureInitialized on the service's measurement object before getDatabase, so the fetch runs only
 * after that step.
 */
package app.analytics2;

import java.util.concurrent.Callable;

public final class FetchTask implements Callable
{
    public final String appId;
    public final String eventName;
    public final String origin;
    public final MeasurementServiceImpl service;

    public FetchTask(MeasurementServiceImpl measurementserviceimpl, String s, String s1, String s2)
    {
        service = measurementserviceimpl;
        appId = s;
        eventName = s1;
        origin = s2;
    }

    @Override
    public final Object call()
    {
        MeasurementServiceImpl.getAppMeasurement(service).ensureInitialized();
        return MeasurementServiceImpl.getAppMeasurement(service).getDatabase().fetch(appId, eventName, origin);
    }
}
