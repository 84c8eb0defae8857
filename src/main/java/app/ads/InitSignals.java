package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ads.ServiceLocator;
import ads.core.VerboseLog;

/**
 * Traces adapter initialization with timings: the run from start to stop, and each adapter from
 * its start to its outcome, written to the verbose log.
 */
public final class InitSignals {
    public final Map adapterStarts = new ConcurrentHashMap();
    public long runStart;

    public final synchronized void start() {
        this.runStart = ServiceLocator.getClock().currentTimeMillis();
    }

    public final synchronized void stop() {
        VerboseLog.logVerbose("Initialization took " + (ServiceLocator.getClock().currentTimeMillis() - this.runStart) + " ms.");
    }

    public final void startAdapter(String adapterName) {
        this.adapterStarts.put(adapterName, ServiceLocator.getClock().currentTimeMillis());
    }

    public final void markSuccess(String adapterName) {
        trace(adapterName, "ready");
    }

    public final void markFailure(String adapterName, String reason) {
        trace(adapterName, "failed (" + reason + ")");
    }

    public final void failAdapter(String adapterName, String reason) {
        trace(adapterName, "stopped (" + reason + ")");
    }

    public final void recordMalformed(String reason) {
        VerboseLog.logVerbose("Initialization settings unreadable: " + reason);
    }

    // An adapter not started through startAdapter (the run itself) is timed from the run's start.
    public final void trace(String adapterName, String outcome) {
        Long started = (Long) this.adapterStarts.remove(adapterName);
        long from = started != null ? started : this.runStart;
        VerboseLog.logVerbose(adapterName + " " + outcome + " after " + (ServiceLocator.getClock().currentTimeMillis() - from) + " ms.");
    }
}
