package tasks;

/**
 * Hears one outcome of a task: success, failure or cancel.
 */
public interface TaskListener<TResult> extends OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
}
