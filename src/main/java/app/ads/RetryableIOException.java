package app.ads;

import java.io.IOException;

/**
 * IOException that carries information about whether the action that generated
 * this exception should be retried, and an error code.
 */
public class RetryableIOException extends IOException {

  /**
   * Callers read retryable to decide whether to repeat the action. errorCode is kept exactly as
   * given.
   */
  public final boolean retryable;
  public final int errorCode;

  public RetryableIOException(String message, Throwable cause, boolean retryable, int errorCode) {
    super(message, cause);
    this.retryable = retryable;
    this.errorCode = errorCode;
  }

  /** @return A retryable {@link RetryableIOException} with error code 1. */
  public static RetryableIOException retryableError(String message, Throwable cause) {
    return new RetryableIOException(message, cause, true, 1);
  }

  /** @return An unretryable {@link RetryableIOException} with error code 1. */
  public static RetryableIOException fatalError(String message) {
    // This is the only factory with no cause. Its result is never retryable.
    return new RetryableIOException(message, null, false, 1);
  }

  /** @return A retryable {@link RetryableIOException} with error code 0. */
  public static RetryableIOException retryableErrorCodeZero(String message, Throwable cause) {
    return new RetryableIOException(message, cause, true, 0);
  }
}
