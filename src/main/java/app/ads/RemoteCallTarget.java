package app.ads;

import android.os.RemoteException;

/** A remote call that {@link RemoteCallRunnable} runs, logging a RemoteException. */
public interface RemoteCallTarget {
    void invoke() throws RemoteException;
}
