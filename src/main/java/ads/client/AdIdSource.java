package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface exposing two string values.
 */
public interface AdIdSource extends IInterface {

    /**
     * Both calls take no arguments, and each returns one string.
     */
    String getAppId() throws RemoteException;

    String getAdvertisingId() throws RemoteException;
}
