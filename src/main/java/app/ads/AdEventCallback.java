/*
 * Binder-style callback interface whose single method delivers a RemoteServiceApi result.
 */
package app.ads;

import android.os.IInterface;

public interface AdEventCallback extends IInterface {
    void notifyResult(RemoteServiceApi result);
}
