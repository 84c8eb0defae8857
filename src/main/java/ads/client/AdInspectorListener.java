package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Told when the ad inspector closes (IOnAdInspectorClosedListener); the error is null when it
 * closed without one.
 *
 * @see AdInspectorClosedListenerStub
 */
public interface AdInspectorListener extends IInterface {
    void onAdInspectorClosed(AdErrorParcel error) throws RemoteException;
}
