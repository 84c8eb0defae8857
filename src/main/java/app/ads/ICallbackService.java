/*
 * Binder interface whose callbacks report a start, raw bytes, id arrays, an int code, a status,
 * and a message paired with a wrapped object. Each callback may throw RemoteException.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

import app.ads.ObjectWrapper;

public interface ICallbackService extends IInterface {
    void onStart() throws RemoteException;

    void onBytesReceived(byte[] data) throws RemoteException;

    void onIdsReceived(int[] ids) throws RemoteException;

    void onCodeReceived(int code) throws RemoteException;

    void onStatus(int status) throws RemoteException;

    void onMessage(ObjectWrapper wrapper, String message) throws RemoteException;

}
