/*
 * Holds an executor, a continuation whose output is a plain result rather than a Task, and the
 * TaskImpl that receives that result. When the watched task completes, it hands itself and that
 * task to a ContinueWithRunnable on the executor. The static getters give that runnable access to
 * the continuation and the result source.
 */
package tasks;

import java.util.concurrent.Executor;

public final class ContinueWithTaskListener<TResult, TContinuationResult> implements TaskCompletionHandler<TResult> {
    public final Continuation<TResult, TContinuationResult> continuation;
    public final TaskImpl<TContinuationResult> completionSource;
    public final Executor executor;

    public ContinueWithTaskListener(Executor executor, Continuation<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void handleCompletion(Task<TResult> task) {
        executor.execute(new ContinueWithRunnable(this, task));
    }

    public static TaskImpl getCompletionSource(ContinueWithTaskListener continueWithTaskListener) {
        return continueWithTaskListener.completionSource;
    }

    public static Continuation getContinuation(ContinueWithTaskListener continueWithTaskListener) {
        return continueWithTaskListener.continuation;
    }
}
