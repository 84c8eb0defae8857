/*
 * Pending result bound to a GoogleApiClient. Its failed result is the failing Status itself,
 * returned as the HasStatus value.
 */
package app.api.internal;

import app.api.GoogleApiClient;
import app.api.HasStatus;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class StatusPendingResult extends BasePendingResult {
   public StatusPendingResult(GoogleApiClient client) {
      super(client);
   }

   @Override
   public final HasStatus createFailedResult(Status status) {
      return status;
   }
}
