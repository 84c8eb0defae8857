/*
 * Calls that report their outcome through a TaskCompletionSource. Subclasses do the work in
 * doExecute, and every failure ends on the task through its try-set methods.
 */
package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.api.StatusException;
import com.google.android.gms.common.api.Status;
import tasks.TaskCompletionSource;

public abstract class TaskSourceCall<T> extends FeatureApiCall {
    public final TaskCompletionSource<T> taskSource;

    public TaskSourceCall(int priority, TaskCompletionSource<T> taskSource) {
        super(priority);
        this.taskSource = taskSource;
    }

    @Override
    public final void setFailedResult(Status status) {
        TaskCompletionSource<T> src = taskSource;
        src.trySetException(new StatusException(status));
    }

    @Override
    public final void execute(ApiManager<?> manager) throws DeadObjectException {
        try {
            doExecute(manager);
        } catch (DeadObjectException e) {
            setFailedResult(ApiCallBase.statusFromRemoteException(e));
            throw e;
        } catch (RemoteException e) {
            setFailedResult(ApiCallBase.statusFromRemoteException(e));
        } catch (RuntimeException e) {
            taskSource.trySetException(e);
        }
    }

    @Override
    public final void fail(Exception exception) {
        TaskCompletionSource<T> src = taskSource;
        src.trySetException(exception);
    }

    public abstract void doExecute(ApiManager<?> client) throws RemoteException;
}
