/*
 * Task that holds the fields of one event and, on execute, forwards them with the offline and
 * realtime flags and a timestamp to the measurement service's logEvent.
 */
package app.measurement;

import android.os.Bundle;

import app.common.Preconditions;

public final class LogEventTask extends AnalyticsTask {

    public final AnalyticsService service;
    public final String eventName;
    /**
     * Boxed so that null can mean no explicit time was given.
     */
    public final Long timestamp;
    public final String origin;
    public final Bundle params;
    public final boolean offline;
    public final boolean realtime;

    public LogEventTask(AnalyticsService service, Long timestamp,
                        String name, String origin, Bundle params, boolean offline, boolean realtime) {

        super(service, true);

        this.service = service;
        this.timestamp = timestamp;
        this.eventName = name;
        this.origin = origin;
        this.params = params;
        this.offline = offline;
        this.realtime = realtime;
    }

    @Override
    public final void execute() {

        // A null timestamp falls back to the inherited creationTime. For example, a task built
        // with null logs the creation time, while one built with 5L logs 5.
        long timestamp = this.timestamp == null ? creationTime : this.timestamp.longValue();

        String eventName = this.eventName;
        String origin = this.origin;
        Bundle args = this.params;
        Preconditions.checkNotNullRef
                (AnalyticsService.getMeasurementService(service))
                .logEvent(eventName, origin, args, offline, realtime, timestamp);
    }
}
