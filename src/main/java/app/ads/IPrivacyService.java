/*
 * Binder interface reporting success, or failure with an error string; both may throw
 * RemoteException.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPrivacyService extends IInterface {
    void onSuccess() throws RemoteException;

    void onFailure(String error) throws RemoteException;

}
