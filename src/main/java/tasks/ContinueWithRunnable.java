package tasks;

/**
 * Runs a continuation that returns a value and completes the derived task with it.
 */
public final class ContinueWithRunnable implements Runnable {
    public final ContinueWithTaskListener<?, ?> listener;
    public final Task<?> task;

    public ContinueWithRunnable(ContinueWithTaskListener<?, ?> listener, Task<?> task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        TaskImpl completionSource = ContinueWithTaskListener.getCompletionSource(this.listener);
        Object result;
        try {
            result = ContinueWithTaskListener.getContinuation(this.listener).then(this.task);
        } catch (TaskRuntimeException taskRuntimeException) {
            // As in ContinuationRunnable: a wrapped Exception fails the derived task with its cause.
            if (taskRuntimeException.getCause() instanceof Exception) {
                completionSource.setException((Exception) taskRuntimeException.getCause());
                return;
            }
            completionSource.setException(taskRuntimeException);
            return;
        } catch (Exception e) {
            completionSource.setException(e);
            return;
        }
        completionSource.setResult(result);
    }
}
