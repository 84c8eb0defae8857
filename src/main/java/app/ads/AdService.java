package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of a mediated native ad's mapper: the media's current time and aspect ratio.
 */
public interface AdService extends IInterface {
    float getCurrentTime() throws RemoteException;

    float getAspectRatio() throws RemoteException;
}
