/*
 * Binder interface whose single call passes an ad unit id with a callback.
 */
package app.ads;

import android.os.IInterface;

public interface ISignalService extends IInterface {

    void sendSignal(RemoteServiceApi callback, String adUnitId);

}  // END INTERFACE
