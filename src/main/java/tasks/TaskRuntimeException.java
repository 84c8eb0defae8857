package tasks;

/**
 * Thrown by Task.getResult around the exception of a failed task.
 */
public final class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(Throwable cause) {
        super(cause);
    }
}
