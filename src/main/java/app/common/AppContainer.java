package app.common;

import tasks.Task;

/**
 * Sends batches of API call records to the services app's telemetry service.
 */
public interface AppContainer {
    Task<Void> send(EventBatch batch);
}
