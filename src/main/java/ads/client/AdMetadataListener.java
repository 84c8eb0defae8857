/*
 * Binder callback interface notified when an ad's metadata changes.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdMetadataListener extends IInterface {

    void onAdMetadataChanged() throws RemoteException;
}
