/*
 * Runs as an AnalyticsTask that asks the measurement service for the conditional user properties
 * of an origin and prefix. The answer goes into the BlockingResult the caller waits on.
 */
package app.measurement;

import app.common.Preconditions;

/** Asks the module for the conditional user properties of an origin. */
public final class ClientIdentity extends AnalyticsTask {
    public final AnalyticsService service;
    public final String origin;
    public final String prefix;
    public final BlockingResult result;

    public ClientIdentity(AnalyticsService service, String origin, String prefix, BlockingResult result) {
        super(service, true);
        this.service = service;
        this.origin = origin;
        this.prefix = prefix;
        this.result = result;
    }

    @Override
    public void execute() {
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).getConditionalUserProperties(origin, prefix, result);
    }

    @Override
    public void onFinish() {
        // Sending null releases a caller waiting in awaitBundle with a null result, so it does not
        // wait out its timeout.
        result.send(null);
    }
}
