package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for controlling and querying ad video playback. Times and aspect ratio are
 * floats.
 */
public interface VideoController extends IInterface {
    void play() throws RemoteException;

    float getAspectRatio() throws RemoteException;

    void mute(boolean z) throws RemoteException;

    boolean isMuted() throws RemoteException;

    void pause() throws RemoteException;

    AdVideoListener getVideoListener() throws RemoteException;

    void setVideoListener(AdVideoListener adVideoListener) throws RemoteException;

    float getCurrentTime() throws RemoteException;

    float getDuration() throws RemoteException;

    int getPlaybackState() throws RemoteException;

    boolean isCustomControlsEnabled() throws RemoteException;

    void stop() throws RemoteException;

    boolean isClickToExpandEnabled() throws RemoteException;
}
