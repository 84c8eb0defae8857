package app.api;

import app.api.internal.StatusPendingResult;
import app.api.internal.TypedResultWrapper;
import app.common.Preconditions;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Utility functions for creating PendingResults.
 */
public final class PendingResults {

  /**
   * Creates a PendingResult that is already completed with {@code result}, which must not have a successful status.
   * A failed result of the returned PendingResult is {@code result} as well.
   */
  public static <R extends HasStatus> PendingResult<R> immediateResult(
      R result,
      GoogleApiClient apiClient) {
    Preconditions.checkNotNull(result, "Result must not be null");
    // Only failed results are accepted, because this same object is also returned as the failed
    // result.
    Preconditions.checkStateMessage(!result.getStatus().isSuccess(), "Status code must not be SUCCESS");
    final BasePendingResult<R> pendingResult = new ImmediatePendingResult<R>(apiClient, result);
    pendingResult.setResult(result);
    return pendingResult;
  }

  /**
   * Creates a PendingResult that is already completed with {@code status}.
   */
  public static PendingResult<Status> immediateFailure(
      Status status,
      GoogleApiClient apiClient) {
    Preconditions.checkNotNull(status, "Result must not be null");
    // Unlike immediateResult, any status is accepted here, including a successful one.
    final BasePendingResult<Status> pendingResult = new StatusPendingResult(apiClient);
    pendingResult.setResult(status);
    return pendingResult;
  }

  /**
   * Creates a TypedPendingResult that is already completed with {@code result}.
   */
  public static <R extends HasStatus> TypedPendingResult<R> immediateTypedResult(
      R result,
      GoogleApiClient apiClient) {
    Preconditions.checkNotNull(result, "Result must not be null");
    // Asking this result for a failed result throws, so it only suits results that never need one.
    // The caller gets the typed wrapper, not this base result.
    final BasePendingResult<R> pendingResult = new UnsupportedPendingResult<R>(apiClient);
    pendingResult.setResult(result);
    return new TypedResultWrapper<R>(pendingResult);
  }
}
