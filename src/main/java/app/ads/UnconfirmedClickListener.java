package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The app's listener for unconfirmed clicks of a native ad.
 */
public interface UnconfirmedClickListener extends IInterface {
    void onUnconfirmedClick() throws RemoteException;
}
