/*
 * Adapts a BaseImplementation.ApiMethodImpl to the queued-call base. execute runs the call against
 * the manager's client interface, and onCompleted registers it with the timer as outstanding. Both
 * setFailedResult and fail deliver errors as the call's own failed result.
 */
package app.api.internal;

import android.os.DeadObjectException;

import app.api.Api;
import app.api.HasStatus;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Queues a PendingResult-style call: it runs on the connected client, and every failure becomes its
 * failed result.
 */
public final class ApiMethodCall<T extends BaseImplementation.ApiMethodImpl<? extends HasStatus, Api.ClientMarker>>
        extends ApiCallBase {
    public final T call;

    public ApiMethodCall(int priority, T call) {
        super(priority);
        this.call = call;
    }

    @Override
    public void onCompleted(ConnectionTimer timer, boolean signIn) {
        timer.onCompleted(call, signIn);
    }

    @Override
    public void setFailedResult(Status status) {
        call.setFailedResult(status);
    }

    @Override
    public void execute(ApiManager<?> manager) throws DeadObjectException {
        call.run(manager.getClientInterface());
    }

    @Override
    public void fail(Exception exception) {
        // An exception becomes status 10, with a message that joins the exception's simple class
        // name and its localized message using ": ".
        call.setFailedResult(new Status(10, exception.getClass().getSimpleName() + ": " + exception.getLocalizedMessage()));
    }
}
