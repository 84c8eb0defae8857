package tasks;

/**
 * Called with the result of a successful task; the task it returns completes the derived task.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
