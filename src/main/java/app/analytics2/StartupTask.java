/*
 * Runnable that calls clearService with null for the listener's client, then runs the tasks queued
 * for that client, in that order.
 */
package app.analytics2;

public final class StartupTask implements Runnable {
    public final ServiceConnectionListener state;

    public StartupTask(ServiceConnectionListener state) {
        this.state = state;
    }

    @Override
    public final void run() {
        MeasurementServiceClient.clearService(this.state.client, null);
        MeasurementServiceClient.runQueuedTasksFor(this.state.client);
    }
}
