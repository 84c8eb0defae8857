/*
 * Binder interface for stopping, setting a playback state and registering an error parcel; only
 * setPlaybackState declares RemoteException.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;
import ads.client.AdErrorParcel;

public interface ServiceCallback extends IInterface {
    void onStop();

    void setPlaybackState(int state) throws RemoteException;

    void registerCallback(AdErrorParcel errorParcel);
}
