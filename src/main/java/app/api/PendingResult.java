package app.api;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

/**
 * The result of an asynchronous Api call.
 */
public abstract class PendingResult<R extends HasStatus> {

  /**
   * Callback that receives the {@link Status} of a call.
   */
  public interface StatusCallback {
    /**
     * Called with the status of the call.
     * @param status the {@link Status} for the call.
     */
    void onComplete(Status status);
  }

  /**
   * Registers a callback for the status of this call.
   */
  public abstract void setResultCallback(StatusCallback statusCallback);

  /**
   * Waits up to {@code time} {@code units} for the result of this call.
   *
   * @return the {@link HasStatus} the receiver is waiting for.
   */
  public abstract R await(long time, TimeUnit units);
}
