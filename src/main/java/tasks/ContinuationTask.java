/*
 * Chains a continuation that itself returns a Task. When the source task completes,
 * handleCompletion schedules a ContinuationRunnable on the given executor. This object then
 * listens to the returned task and copies its success, failure or cancellation into
 * completionSource. ContinuationRunnable reads the continuation and the result source through the
 * static getters.
 */
package tasks;

import java.util.concurrent.Executor;

public final class ContinuationTask<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, TaskCompletionHandler {
    public final Continuation<TResult, Task<TContinuationResult>> continuation;
    public final TaskImpl<TContinuationResult> completionSource;
    public final Executor executor;

    public ContinuationTask(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation, TaskImpl<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void handleCompletion(Task task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onCanceled() {
        // Cancellation of the returned task becomes cancellation of the result source through
        // trySetCanceled, while success and failure use the set calls.
        this.completionSource.trySetCanceled();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.completionSource.setException(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult t) {
        this.completionSource.setResult(t);
    }

    public static TaskImpl getCompletionSource(ContinuationTask continuationTask) {
        return continuationTask.completionSource;
    }

    public static Continuation getContinuation(ContinuationTask continuationTask) {
        return continuationTask.continuation;
    }
}
