/*
 * A Runnable that completes the service's Completer when run; the force flag is stored but not
 * read here.
 */
package analytics;

public final class EventBridge implements Runnable {
    public final AnalyticsService service;
    public final boolean force;

    public EventBridge(AnalyticsService service, boolean force) {
        this.service = service;
        this.force = force;
    }

    @Override
    public final void run() {
        AnalyticsService.getCompleter(this.service).complete();
    }
}
