/*
 * Forwards a custom adapter's initialization result to the binder callback: success as onSuccess,
 * failure as onFailure with the error text. Either call can throw RemoteException from the binder.
 */
package app.ads;

import android.os.RemoteException;

/** Tells the ad client whether a custom adapter's initialization succeeded. */
public final class InitListener {
    public final MediationAdapterWrapper wrapper;
    public final IPrivacyService callback;

    public InitListener(MediationAdapterWrapper wrapper, IPrivacyService callback) {
        this.wrapper = wrapper;
        this.callback = callback;
    }

    public void onInitializationSucceeded() throws RemoteException {
        callback.onSuccess();
    }

    public void onInitializationFailed(String error) throws RemoteException {
        callback.onFailure(error);
    }
}
