/*
 * Runnable that sets playback state 1 on an optional service callback, does nothing when the
 * callback is null, and logs an error if the remote call fails.
 */
package ads.client;

import android.os.RemoteException;

import app.ads.ServiceCallback;
import app.ads.AdLog;

public final class RemoteCallTask implements Runnable {
    public final ServiceCallback serviceCallback;

    public RemoteCallTask(ServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    @Override
    public final void run() {
        if (this.serviceCallback != null) {
            try {
                this.serviceCallback.setPlaybackState(1);
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            }
        }
    }
}
