package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import app.ads.RequestInfo;

/**
 * The lite SDK's info (AdSdkInfoHolder loads its class by reflection when the app holds it): the
 * version it reports and the adapter creator it offers.
 */
public interface LiteSdkInfo extends IInterface {
    AdSizeParcel getLiteSdkVersion() throws RemoteException;

    RequestInfo getAdapterCreator() throws RemoteException;
}
