package app.ads;

import android.os.RemoteException;

/** One call on a remote listener, run by {@link RemoteCallHelper#invokeRemote}. */
public interface RemoteInvocation {
    void invoke(Object listener) throws RemoteException;
}
