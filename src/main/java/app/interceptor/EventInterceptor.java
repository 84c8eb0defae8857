package app.interceptor;

import app.measurement.AnalyticsService;

/** The event interceptor slot of a measurement frontend. */
public final class EventInterceptor {
    public final AnalyticsService service;

    public EventInterceptor(AnalyticsService service) {
        this.service = service;
    }
}
