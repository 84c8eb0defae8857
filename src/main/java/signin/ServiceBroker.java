package signin;

import app.api.GoogleApiClient;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * The pending result of a sign-in: StatusCallbacks completes it with the service's status.
 */
public final class ServiceBroker extends BasePendingResult<Status> {

    public ServiceBroker(GoogleApiClient client) {
        super(client);
    }

    @Override
    public Status createFailedResult(Status status) {
        return status;
    }
}
