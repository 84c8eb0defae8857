/*
 * Connects to a remote service either to fetch a package request or to look up a service by name,
 * and returns a shared future that the service callback completes. The state field fixes which
 * kind of request this instance serves. The first connect call chooses it, a later call of the
 * same kind returns the pending future, and a call of the other kind fails at once with code 2.
 * Once connected, onConnected issues the chosen fetch at most once. A connection failure or an
 * error completes the future with code 1, and completion runs disconnect.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import ads.ServiceLocator;
import zenririx.ConnectionResult;

public final class RemoteServiceConnector2 extends RemoteServiceConnector {
    /**
     * Name passed to fetchByName; only connectContent sets it.
     */
    public String serviceName;
    // Request mode: 1 before any request, 2 for a package request, 3 for a name lookup.
    public int state = 1;

    /**
     * Passes this object for both callback arguments of the session and uses the media loader's
     * looper.
     */
    public RemoteServiceConnector2(Context context) {
        Looper looper = ServiceLocator.getMediaLoader().getLooper();
        serviceClient = new ServiceSession(context, looper, this, this);
    }

    /**
     * <p>Connect with service by service name</p>
     * @param paramString s
     * @return r
     */
    public final ListenableFuture connectContent(String paramString){
        synchronized (lock) {
            // A name lookup is refused once this instance has been used for a package request.
            if (state != 1 && state != 3) {
                return FutureUtil.immediateFailure(new RemoteServiceException(2));
            }
            // A connection that has already started shares its future instead of connecting again.
            if (connecting) {
                return resultFuture;
            }
            state = 3;
            connecting = true;
            this.serviceName = paramString;
            serviceClient.connect();
            // Registered only by the call that starts the connection, so disconnect is attached
            // once and runs when the future completes.
            resultFuture.addListener(this::disconnect, AdExecutors.utilityExecutor);
            return resultFuture;
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult param){
        AdLog.warn("Cannot connect to remote service, fallback to local instance.");
        // Fails the shared future with code 1, which also triggers the disconnect listener.
        resultFuture.setException(new RemoteServiceException(1));
    }

    /**
     *
     * @param param p
     * <p>Execute callback depending on request method</p>
     */
    @Override
    public final void onConnected(Bundle param){
        synchronized (lock) {
            // The disconnected flag acts as a once-only guard, so a repeated onConnected call
            // returns without issuing a second fetch.
            if (disconnected) {
                return;
            }
            disconnected = true;
            try {
                if (state == 2) {
                    serviceClient.getService().fetchPackage(packageRequest, new ParcelDescriptorCallback(this, resultFuture));
                } else {
                    if (state == 3) {
                        serviceClient.getService().fetchByName(serviceName, new ParcelDescriptorCallback(this, resultFuture));
                    } else {
                        // State 1 means no request kind was chosen, so there is nothing to fetch.
                        resultFuture.setException(new RemoteServiceException(1));
                    }
                }
            } catch (RemoteException | IllegalArgumentException ex) {
                resultFuture.setException(new RemoteServiceException(1));
            } catch (Throwable throwable) {
                // Unexpected errors are logged before the future fails, so callers still receive
                // code 1.
                ServiceLocator.getThreadPool().logCsiError(throwable, "RemoteUrlAndCacheKeyClientTask.onConnected");
                resultFuture.setException(new RemoteServiceException(1));
            }
        }
    }

    /**
     * <p>Connect with service for a package request</p>
     * @param padSpec request
     * @return r
     */
    public final ListenableFuture connectWithPackage(PackageRequest padSpec){
        synchronized (lock) {
            // A package request is refused once this instance has been used for a name lookup.
            if (state != 1 && state != 2) {
                return FutureUtil.immediateFailure(new RemoteServiceException(2));
            }
            if (connecting) {
                return resultFuture;
            }
            state = 2;
            connecting = true;
            this.packageRequest = padSpec;
            serviceClient.connect();
            resultFuture.addListener(this::disconnect, AdExecutors.utilityExecutor);
            return resultFuture;
        }
    }


}
