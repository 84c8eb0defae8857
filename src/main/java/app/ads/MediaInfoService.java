/*
 * Binder interface for asking a remote side for its session wrapper, volume, content URI, version
 * and count. Each call may throw RemoteException.
 */
package app.ads;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

public interface MediaInfoService extends IInterface {
    ObjectWrapper getSession() throws RemoteException;

    double getVolume() throws RemoteException;

    Uri getContentUri() throws RemoteException;

    int getVersion() throws RemoteException;

    int getCount() throws RemoteException;
}
