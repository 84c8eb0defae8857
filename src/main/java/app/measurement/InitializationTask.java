/*
 * Tells the already loaded module to start initializing.
 */
package app.measurement;

import app.common.Preconditions;

/** Asks the loaded module to finish starting. */
public final class InitializationTask extends AnalyticsTask {
    public final AnalyticsService service;

    public InitializationTask(AnalyticsService service) {
        super(service, true);
        this.service = service;
    }

    @Override
    public void execute() {
        // The module receives the task's own creationTime as the timestamp.
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).startInitialization(creationTime);
    }
}
