package app.ads;

/**
 * Logs the steps of adapter initialization: the run as a whole, each adapter's start and outcome,
 * a timeout and a malformed settings response.
 */
public final class EventLogger {

    public final void logInitStart() {
        AdLog.debug("Adapter initialization started.");
    }

    public final void logInitEnd() {
        AdLog.debug("Adapter initialization finished.");
    }

    public final void logAdapterStart(String adapterName) {
        AdLog.debug("Initializing adapter " + adapterName + ".");
    }

    public final void logSuccess(String adapterName) {
        AdLog.debug("Adapter " + adapterName + " initialized.");
    }

    public final void logFailure(String adapterName, String reason) {
        AdLog.warn("Adapter " + adapterName + " failed to initialize: " + reason);
    }

    public final void logAdapterTimeout(String adapterName, String reason) {
        AdLog.warn("Adapter " + adapterName + " initialization stopped: " + reason);
    }

    public final void logMalformed(String reason) {
        AdLog.warn("Adapter initialization settings unreadable: " + reason);
    }
}
