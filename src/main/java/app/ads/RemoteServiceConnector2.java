package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import ads.ServiceLocator;
import zenririx.ConnectionResult;

public final class RemoteServiceConnector2 extends RemoteServiceConnector {
    public String serviceName;
    // Request mode: 1 before any request, 2 for a package request, 3 for a name lookup.
    public int state = 1;

    public RemoteServiceConnector2(Context context) {
        Looper looper = ServiceLocator.getMediaLoader().getLooper();
        client = new ServiceClient(context, looper, this, this);
    }

    /**
     * <p>Connect with service by service name</p>
     * @param paramString s
     * @return r
     */
    public final ListenableFuture connectContent(String paramString){
        synchronized (lock) {
            // One request kind per connector: after a package request, name lookups fail at once
            // with status 2, and the reverse.
            if (state != 1 && state != 3) {
                return FutureUtil.immediateFailure(new ServiceStatus(2));
            }
            // While a connection is pending, repeat calls share the existing future and the new
            // name is not stored.
            if (connecting) {
                return future;
            }
            state = 3;
            connecting = true;
            this.serviceName = paramString;
            client.connect();
            // Disconnects once the future completes, whatever the outcome.
            future.addListener(this::disconnect, AdExecutors.executorService);
            return future;
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult param){
        AdLog.warn("Cannot connect to remote service, fallback to local instance.");
        future.setException(new ServiceStatus(1));
    }

    /**
     *
     * @param param p
     * <p>Execute callback depending on request method</p>
     */
    @Override
    public final void onConnected2(Bundle param){
        synchronized (lock) {
            // Only the first connection callback sends a request; later callbacks return without
            // touching the future.
            if (disconnected) {
                return;
            }
            disconnected = true;
            try {
                if (state == 2) {
                    client.getService().fetchPackage(packageRequest, new ServiceCallback(this));
                } else {
                    if (state == 3) {
                        client.getService().fetchByName(serviceName, new ServiceCallback(this));
                    } else {
                        // State 1 means neither connect method ran, so the future fails with
                        // status 1.
                        future.setException(new ServiceStatus(1));
                    }
                }
            } catch (RemoteException | IllegalArgumentException ex) {
                future.setException(new ServiceStatus(1));
            } catch (Throwable throwable) {
                ServiceLocator.getThreadPool().logCsiError(throwable, "RemoteUrlAndCacheKeyClientTask.onConnected");
                future.setException(new ServiceStatus(1));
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
            if (state != 1 && state != 2) {
                return FutureUtil.immediateFailure(new ServiceStatus(2));
            }
            if (connecting) {
                return future;
            }
            state = 2;
            connecting = true;
            this.packageRequest = padSpec;
            client.connect();
            future.addListener(this::disconnect, AdExecutors.executorService);
            return future;
        }
    }


}
