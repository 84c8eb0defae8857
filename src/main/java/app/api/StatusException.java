package app.api;

import com.google.android.gms.common.api.Status;

/**
 * Exception carrying a Status.
 */
public class StatusException extends Exception {

  /**
   * The status of the failed operation.
   */
  @Deprecated
  public final Status status;

  /**
   * Creates an exception with the specified status.
   */
  public StatusException(Status status) {
    // Message is the status code and, if present, the status message.
    super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
    // Example: code 7 with no message gives "7: ". A null status throws in the super call.
    this.status = status;
  }

  /**
   * Returns the status of the failed operation.
   */
  public Status getStatus() {
    return status;
  }

  /**
   * Returns the status code of the failed operation.
   */
  public int getStatusCode() {
    return status.getStatusCode();
  }
}
