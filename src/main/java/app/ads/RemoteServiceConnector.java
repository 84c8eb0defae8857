/*
 * Connection callbacks for a remote ad service session. A failed connection completes resultFuture
 * with a RemoteServiceException, a suspension only logs, and disconnect marks the connector
 * disconnected and ends the session while holding lock.
 */
package app.ads;

import android.os.Binder;

import zenririx.ConnectionResult;

public abstract class RemoteServiceConnector implements app.common.ServiceClient.ConnectionCallbacks, app.common.ServiceClient.ResultListener {
    public final DelegatingFuture resultFuture = new DelegatingFuture();
    public final Object lock = new Object();
    public PackageRequest packageRequest;
    public ServiceSession serviceClient;
    public boolean connecting = false;
    public boolean disconnected = false;

    @Override
    public final void onConnectionSuspended(int cause) {
        AdLog.info("Cannot connect to remote service, fallback to local instance.");
    }

    public final void disconnect() {
        // Holding lock makes setting the flag and ending the session one step for any code that
        // syncs on the same object. Binder.flushPendingCommands then sends queued binder commands
        // to the kernel driver.
        synchronized(lock) {
            disconnected = true;
            if (serviceClient.isConnected() || serviceClient.isConnecting()) {
                serviceClient.disconnect2();
            }

            Binder.flushPendingCommands();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        AdLog.info("Disconnected from remote ad request service.");
        resultFuture.setException(new RemoteServiceException(1));
    }


}
