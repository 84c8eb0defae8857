package tasks;

/**
 * Called with a completed task; what it returns completes the derived task.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
