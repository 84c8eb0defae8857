package app.api.internal;

import app.api.StatusException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import tasks.TaskCompletionSource;
import tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tracks the calls of one ApiManager that have run but not completed, each with whether its
 * client needs sign-in. While any is outstanding the connection is kept; when it is lost they all
 * fail, and a sign-out fails those that needed sign-in.
 */
public final class ConnectionTimer {
    public final Map<BasePendingResult<?>, Boolean> pendingResults =
            Collections.synchronizedMap(new WeakHashMap<BasePendingResult<?>, Boolean>());
    public final Map<TaskCompletionSource<?>, Boolean> pendingTasks =
            Collections.synchronizedMap(new WeakHashMap<TaskCompletionSource<?>, Boolean>());

    public static Map<BasePendingResult<?>, Boolean> getPendingResults(ConnectionTimer timer) {
        return timer.pendingResults;
    }

    public void onCompleted(BasePendingResult<?> result, boolean signIn) {
        pendingResults.put(result, signIn);
        result.setResultCallback(new RemoveResultCallback(this, result));
    }

    public <T> void onCompleted(final TaskCompletionSource<T> source, boolean signIn) {
        pendingTasks.put(source, signIn);
        source.getTask().addOnCompleteListener(TaskExecutors.DIRECT_EXECUTOR, task -> pendingTasks.remove(source));
    }

    /**
     * True while a call is outstanding, so the idle connection must not time out yet.
     */
    public boolean isWithinTimeout() {
        return !pendingResults.isEmpty() || !pendingTasks.isEmpty();
    }

    /**
     * Fails every outstanding call with status 20, naming the cause and the client's endpoint.
     */
    public void logSuspension(int cause, String endpoint) {
        failCalls(true, new Status(20, "The connection to " + endpoint + " was lost (cause " + cause + ")."));
    }

    public void reset() {
        failCalls(false, ConnectionManager.SIGN_OUT_STATUS);
    }

    public void failCalls(boolean all, Status status) {
        ArrayList<Map.Entry<BasePendingResult<?>, Boolean>> results;
        ArrayList<Map.Entry<TaskCompletionSource<?>, Boolean>> tasks;
        synchronized (pendingResults) {
            results = new ArrayList<>(pendingResults.entrySet());
        }
        synchronized (pendingTasks) {
            tasks = new ArrayList<>(pendingTasks.entrySet());
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : results) {
            if (all || entry.getValue()) {
                entry.getKey().forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry<TaskCompletionSource<?>, Boolean> entry : tasks) {
            if (all || entry.getValue()) {
                entry.getKey().trySetException(new StatusException(status));
            }
        }
    }
}
