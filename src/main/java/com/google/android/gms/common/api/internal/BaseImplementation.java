package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.api.Api;
import app.api.GoogleApiClient;
import app.api.HasStatus;
import app.api.internal.ApiCallBase;
import app.common.Preconditions;

import com.google.android.gms.common.api.Status;

/**
 * Base classes of the PendingResult-style API calls.
 */
public final class BaseImplementation {

    /**
     * A call against a client of type A whose outcome is a result of type R.
     */
    public abstract static class ApiMethodImpl<R extends HasStatus, A extends Api.ClientMarker>
            extends BasePendingResult<R> {

        public ApiMethodImpl(GoogleApiClient apiClient) {
            super(apiClient);
        }

        /**
         * Performs the call on the connected client and sets the result.
         */
        public abstract void doExecute(A client) throws RemoteException;

        /**
         * Called by GoogleApi once, before the call is queued; a subclass may prepare its request
         * here.
         */
        public void onDispatch() {
        }

        /**
         * A failed remote call fails the result; a dead remote object is rethrown so the manager
         * treats the connection as suspended.
         */
        public final void run(A client) throws DeadObjectException {
            try {
                doExecute(client);
            } catch (DeadObjectException e) {
                setFailedResult(ApiCallBase.statusFromRemoteException(e));
                throw e;
            } catch (RemoteException e) {
                setFailedResult(ApiCallBase.statusFromRemoteException(e));
            }
        }

        public final void setFailedResult(Status status) {
            Preconditions.checkArgumentMessage(!status.isSuccess(), "Failed result must not be success");
            setResult(createFailedResult(status));
        }
    }
}
