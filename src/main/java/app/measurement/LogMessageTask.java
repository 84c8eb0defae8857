/*
 * Forwards a health log entry to the loaded module.
 */
package app.measurement;

import app.ads.ObjectUnwrapper;
import app.common.Preconditions;

/** Hands a message of the frontend's own health, with up to three values, to the module's log. */
public final class LogMessageTask extends AnalyticsTask {
    public final AnalyticsService service;
    public final int level;
    public final String message;
    public final Object first;
    public final Object second;
    public final Object third;

    public LogMessageTask(AnalyticsService service, boolean reportErrors, int level, String message,
            Object first, Object second, Object third) {
        // Unlike the getter tasks, which pass true, this task passes the caller's choice on to
        // AnalyticsTask.
        super(service, reportErrors);
        this.service = service;
        this.level = level;
        this.message = message;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void execute() {
        // Each of the three values is wrapped with ObjectUnwrapper.wrap, because logHealthData
        // takes ObjectWrapper arguments.
        Preconditions.checkNotNullRef(AnalyticsService.getMeasurementService(service)).logHealthData(level, message,
                ObjectUnwrapper.wrap(first), ObjectUnwrapper.wrap(second), ObjectUnwrapper.wrap(third));
    }
}
