package tasks;

/**
 * Queued on a task and called once with it when it completes.
 */
public interface TaskCompletionHandler<TResult> {
    void handleCompletion(Task<TResult> task);
}
