/*
 * Binder-style interface with one call that hands an ObjectWrapper and a RemoteService to the
 * implementer.
 */
package app.ads;

import android.os.IInterface;

public interface RemoteCallback2 extends IInterface {
    void dispatchCall(ObjectWrapper objectWrapper, RemoteService remoteService);
}
