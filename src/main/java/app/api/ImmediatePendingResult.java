package app.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * PendingResult whose failed result is the result it was created with.
 */
public final class ImmediatePendingResult<R extends HasStatus> extends BasePendingResult<R> {
  public final R result;

  public ImmediatePendingResult(GoogleApiClient apiClient, R result) {
    super(apiClient);
    this.result = result;
  }

  /**
   * The status argument is ignored. The failed result is always the stored result, which keeps its
   * own status.
   */
  @Override
  public final R createFailedResult(Status status) {
    return this.result;
  }
}
