package app.api.internal;

import com.google.android.gms.common.api.Status;
import app.api.StatusException;
import tasks.TaskCompletionSource;

/**
 * Static methods to help deal with converting from a Status to a Task.
 */
public class ResultUtils {
    /**
     * Helper to complete a task based on a {@link Status}. If it is successful (
     * {@link Status#isSuccess()} returns true), then the task will be completed by calling {@link
     * tasks.TaskCompletionSource#setResult(Object)} on the provided result. Otherwise, the task will be
     * completed with an exception by calling {@link tasks.TaskCompletionSource#setException(Exception)}
     * with a {@link StatusException} containing the status.
     *
     * @param status The status for the operation.
     * @param value  The result of a successful operation.
     * @param source The source to complete.
     */
    public static <TResult> void completeResult(Status status, TResult value,
                                                TaskCompletionSource<TResult> source) {
        // On failure the value is ignored, and the task's exception is a StatusException carrying
        // the status.
        if (status.isSuccess()) {
            source.setResult(value);
        } else {
            source.setException(new StatusException(status));
        }
    }

    /**
     * Helper to complete a task based on a {@link Status}. If it is successful (
     * {@link Status#isSuccess()} returns true), then the task will be completed by calling {@link
     * tasks.TaskCompletionSource#trySetResult(Object)} on the provided result. Otherwise, the task will be
     * completed with an exception by calling {@link tasks.TaskCompletionSource#trySetException(Exception)}
     * with a {@link StatusException} containing the status.
     *
     * @param status The status for the operation.
     * @param value  The result of a successful operation.
     * @param source The source to complete.
     * @return the value returned by the source's try method.
     */
    public static <TResult> boolean completeResultBoolean(Status status, TResult value,
                                                          TaskCompletionSource<TResult> source) {
        // Same rule using the try methods. The returned boolean lets the caller tell whether this
        // call completed the source.
        if (status.isSuccess()) {
            return source.trySetResult(value);
        } else {
            return source.trySetException(new StatusException(status));
        }
    }
}
