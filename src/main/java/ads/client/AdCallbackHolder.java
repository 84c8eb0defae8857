/*
 * Binder interface whose single callback delivers an ad result parcel.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdCallbackHolder extends IInterface {

    void onAdResult(AdResultParcel adResultParcel) throws RemoteException;
}
