/*
 * A ServiceBinder subtype that adds nothing; it only passes the AppContext to the base
 * constructor.
 */
package app.analytics2;

public final class ServiceBridge extends ServiceBinder {

    public ServiceBridge(AppContext appMeasurement) {
        super(appMeasurement);
    }
}
