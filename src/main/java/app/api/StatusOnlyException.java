package app.api;

import com.google.android.gms.common.api.Status;

/** {@link StatusException} subtype carrying a {@link Status}. */
public class StatusOnlyException extends StatusException {
  /** Creates an exception with the specified status. */
  public StatusOnlyException(Status status) {
    // Adds nothing to StatusException; the message and status come from there.
    super(status);
  }
}
