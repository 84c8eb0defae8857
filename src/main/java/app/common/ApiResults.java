package app.common;

import app.api.StatusException;
import app.api.StatusOnlyException;

import com.google.android.gms.common.api.Status;

public class ApiResults {
    /**
     * Returns StatusOnlyException when the status has a resolution, otherwise StatusException.
     */
    public static StatusException fromStatus(Status status) {
        return status.hasResolution() ? new StatusOnlyException(status) : new StatusException(status);
    }
}
