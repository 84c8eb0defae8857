/*
 * Runs a RemoteInvocation against the listener an AtomicReference currently holds, and does
 * nothing when the reference is empty.
 */
package app.ads;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class RemoteCallHelper {
    public static void invokeRemote(AtomicReference listenerRef, RemoteInvocation j) {
        Object listener = listenerRef.get();
        if (listener != null) {
            // RemoteException and NullPointerException are logged rather than thrown, so the
            // caller continues; any other exception still propagates.
            try {
                j.invoke(listener);
            } catch (RemoteException parcelableErrorMapper) {
                AdLog.error("#007 Could not call remote method.", parcelableErrorMapper);
            } catch (NullPointerException nullPointerException) {
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", nullPointerException);
            }
        }
    }
}
