package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

/** Binder listener told when the media content of a native ad changes. */
public interface VideoCallbacks extends IInterface {
    /** The video's state (time or aspect ratio) changed. */
    void notifyStateChanged() throws RemoteException;
}
