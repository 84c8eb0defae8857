package app.common;

import app.api.StatusException;
import app.api.StatusOnlyException;

import com.google.android.gms.common.api.Status;

public class ApiResults {
    /**
     * Returns StatusOnlyException when status.lu7() is true, otherwise StatusException.
     */
    public static StatusException fromStatus(Status status) {
        return status.lu7() ? new StatusOnlyException(status) : new StatusException(status);
    }
}
