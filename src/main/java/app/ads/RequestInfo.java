package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The adapter creator an ad manager is made with (IAdapterCreator): it hands the mediation
 * adapters of the app to the ad client across the binder.
 *
 * @see RequestInfoStub
 */
public interface RequestInfo extends IInterface {
    /**
     * The mediation adapter of the named class; a class the app cannot load or make fails with
     * RemoteException.
     */
    AdServiceInterface4 createAdapter(String adapterClassName) throws RemoteException;

    /**
     * The bidding (RTB) adapter of the named class, which collects the signals of an ad request; a
     * class the app cannot load or make fails with RemoteException.
     */
    MediationAdapterService createRtbAdapter(String adapterClassName) throws RemoteException;
}
