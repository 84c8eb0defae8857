/*
 * Converts a Status into an Exception through ApiResults.fromStatus.
 */
package app.api.internal;

import app.common.ApiResults;
import com.google.android.gms.common.api.Status;

public class StatusExceptionMapper implements StatusExceptionConverter {
    @Override
    public final Exception toException(Status status) {
        return ApiResults.fromStatus(status);
    }
}
