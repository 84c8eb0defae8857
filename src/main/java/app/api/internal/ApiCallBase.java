/*
 * Base type for calls that ConnectionManager queues onto an ApiManager. Each call carries a fixed
 * priority. Subclasses supply how to run against a client, how to record a failure as a Status or
 * an exception, and what to do on completion.
 */
package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Base class for API calls that are queued by {@link ConnectionManager}.
 */
public abstract class ApiCallBase {

    public final int priority;

    public ApiCallBase(int priority) {
        this.priority = priority;
    }

    /**
     * Packs the exception's class name and localized message into a status with code 19. A
     * DeadObjectException without a message yields "DeadObjectException: null".
     */
    public static Status statusFromRemoteException(RemoteException exception) {
        String simpleName = exception.getClass().getSimpleName();
        String localizedMessage = exception.getLocalizedMessage();
        return new Status(19, simpleName + ": " + localizedMessage);
    }

    public abstract void onCompleted(ConnectionTimer serviceConnection, boolean task);

    public abstract void setFailedResult(Status status);

    public abstract void execute(ApiManager<?> anyClient) throws DeadObjectException;

    public abstract void fail(Exception exception);
}
