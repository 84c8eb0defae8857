/*
 * Pending result that cannot produce a failed result; PendingResults creates one for typed results
 * and sets its result at once.
 */
package app.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class UnsupportedPendingResult<R extends HasStatus> extends BasePendingResult<R> {
  public UnsupportedPendingResult(GoogleApiClient apiClient) {
    super(apiClient);
  }

  @Override
  public final R createFailedResult(Status status) {
    throw new UnsupportedOperationException("Creating failed results is not supported");
  }
}
