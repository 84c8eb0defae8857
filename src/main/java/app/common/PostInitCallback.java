/*
 * Handles the broker's reply to a service request for a ServiceClient. isReady checks that the
 * returned binder's interface descriptor equals the client's service class name, wraps the binder,
 * moves the client into its connected state and notifies the connection callbacks. onResult
 * reports a failed connection, first to the registered listener and then to the client.
 */
package app.common;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import zenririx.ConnectionResult;

/**
 * The broker's answer to getRemoteService: with status 0, the binder of the requested service,
 * which connects the client when its interface is the client's service class.
 */
public final class PostInitCallback extends PendingResult {
    public final IBinder binder;

    public PostInitCallback(ServiceClient client, int statusCode, IBinder binder, Bundle extras) {
        super(client, statusCode, extras);
        this.binder = binder;
    }

    @Override
    public boolean isReady() {
        // The descriptor query is a remote call, so a dead service process surfaces here as a
        // RemoteException and the result counts as not ready.
        String descriptor;
        try {
            descriptor = binder.getInterfaceDescriptor();
        } catch (RemoteException e) {
            Log.w("GmsClient", "service probably died");
            return false;
        }
        if (!client.getServiceClassName().equals(descriptor)) {
            Log.w("GmsClient", "service descriptor mismatch: " + client.getServiceClassName() + " vs. " + descriptor);
            return false;
        }
        IInterface service = client.asInterface(binder);
        // The client moves to state 4 with the service only from state 2 or state 3. From any
        // other state, or when asInterface returns null, nothing is stored and the result is not
        // ready.
        if (service == null || !(ServiceClient.compareAndSetState(client, 2, 4, service)
                || ServiceClient.compareAndSetState(client, 3, 4, service))) {
            return false;
        }
        // The earlier connection failure is cleared once the client has connected.
        ServiceClient.setLastConnectionResult(client, null);
        ServiceClient.ConnectionCallbacks callbacks = ServiceClient.getClientCallbacks(client);
        if (callbacks != null) {
            callbacks.onConnected(extras);
        }
        return true;
    }

    @Override
    public void onResult(ConnectionResult connectionResult) {
        ServiceClient.ResultListener listener = ServiceClient.getConnectionFailedListener(client);
        if (listener != null) {
            listener.onConnectionFailed(connectionResult);
        }
        // The external listener hears about the failure before the client's own handler runs.
        client.onConnectionFailed(connectionResult);
    }
}
