/*
 * Gathers connection results per ApiKey and completes one task once the expected number has
 * arrived, failing it if any result failed.
 */
package app.api.internal;

import app.api.AvailabilityException;
import app.collection.SmallLinkedMap;
import zenririx.ConnectionResult;
import tasks.TaskCompletionSource;

import java.util.Map;
import java.util.Set;

/**
 * Tracks results for a single API callback
 */
public final class ResultTracker {

    public SmallLinkedMap<ApiKey<?>, ConnectionResult> results;

    public SmallLinkedMap<ApiKey<?>, String> errorMessages;

    public TaskCompletionSource<Map<ApiKey<?>, String>> callback;

    /**
     * Must be set to the number of expected results before any arrive; reaching zero completes the
     * task, and a key reported twice still counts twice.
     */
    public int pendingCount;
    public boolean hasError;


    public final Set<ApiKey<?>> getApiKeys() {
        return results.keySet();
    }

    public final void onResult(ApiKey<?> apiKey, ConnectionResult result, String errorMessage) {
        results.put(apiKey, result);
        // ApiManager passes the remote service name on success and null on failure.
        errorMessages.put(apiKey, errorMessage);

        pendingCount--;

        if (!result.isSuccess()) {
            hasError = true;
        }

        if (pendingCount == 0) {
            // For example, with two results pending, one success and then one failure give an
            // AvailabilityException over both results; two successes give the name map.
            if (hasError) {
                AvailabilityException exception = new AvailabilityException(results);
                callback.setException(exception);
            } else {
                callback.setResult(errorMessages);
            }
        }
    }
}
