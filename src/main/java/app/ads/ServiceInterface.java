/*
 * Binder interface whose queryService call may fail with RemoteException across processes.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

import app.ads.ObjectWrapper;

public interface ServiceInterface extends IInterface {
  RemoteBatchService queryService(ObjectWrapper wrapper, RequestInfo requestInfo, int clientVersion) throws RemoteException;
}
