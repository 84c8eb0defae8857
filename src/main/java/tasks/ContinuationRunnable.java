/*
 * Runs one continuation step by applying the continuation to the finished task and then following
 * the Task it returns, so that task's outcome completes the ContinuationTask's result source. A
 * failure thrown by the continuation, or a null returned task, completes that source with an
 * exception instead.
 */
package tasks;

import java.util.concurrent.Executor;

public final class ContinuationRunnable implements Runnable {
    public final ContinuationTask<?, ?> continuationTask;
    public final Task<?> task;

    public ContinuationRunnable(ContinuationTask<?, ?> continuationTask, Task<?> task) {
        this.continuationTask = continuationTask;
        this.task = task;
    }

    @Override
    public final void run() {
        Task task;
        try {
            task = (Task) ContinuationTask.getContinuation(this.continuationTask).then(this.task);
        } catch (TaskRuntimeException taskRuntimeException) {
            // A TaskRuntimeException whose cause is an Exception is unwrapped, so the stored
            // failure is that cause; otherwise the wrapper itself is stored.
            if (taskRuntimeException.getCause() instanceof Exception) {
                ContinuationTask.getCompletionSource(this.continuationTask).setException((Exception) taskRuntimeException.getCause());
                return;
            }
            ContinuationTask.getCompletionSource(this.continuationTask).setException(taskRuntimeException);
            return;
        } catch (Exception e) {
            ContinuationTask.getCompletionSource(this.continuationTask).setException(e);
            return;
        }
        if (task == null) {
            // ContinuationTask.onFailure forwards this to setException, so callers see a
            // NullPointerException failure.
            this.continuationTask.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        Executor executor = TaskExecutors.DIRECT_EXECUTOR;
        task.addOnSuccessListener(executor, this.continuationTask);
        task.addOnFailureListener(executor, this.continuationTask);
        task.addOnCanceledListener(executor, this.continuationTask);
    }
}
