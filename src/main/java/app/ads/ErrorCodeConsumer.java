package app.ads;

import android.os.RemoteException;

/** Hands an error code on to a {@link ServiceCallback}. */
public final class ErrorCodeConsumer implements RemoteInvocation {
    public final int errorCode;

    public ErrorCodeConsumer(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final void invoke(Object callback) throws RemoteException {
        ((ServiceCallback) callback).setPlaybackState(errorCode);
    }
}
