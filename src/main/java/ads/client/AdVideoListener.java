package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for video ad lifecycle callbacks.
 */
public interface AdVideoListener extends IInterface {

    /**
     * Only onVideoMute carries an argument, and the other callbacks take none.
     */
    void onVideoEnd() throws RemoteException;

    void onVideoPlay() throws RemoteException;

    void onVideoPause() throws RemoteException;

    void onVideoStart() throws RemoteException;

    /**
     * @param muted whether the video is muted.
     */
    void onVideoMute(boolean muted) throws RemoteException;
}
