/*
 * Holds an AdResultParcel so that a later invoke delivers it to an AdCallbackHolder's onAdResult,
 * with any RemoteException passed on to the caller.
 */
package app.ads;

import ads.client.AdResultParcel;
import ads.client.AdCallbackHolder;
import android.os.RemoteException;

public final class ValueSetter implements RemoteInvocation {
    public final AdResultParcel wrapped;

    public ValueSetter(AdResultParcel adResultParcel) {
        this.wrapped = adResultParcel;
    }

    @Override
    public final void invoke(Object obj) throws RemoteException {
        ((AdCallbackHolder) obj).onAdResult(this.wrapped);
    }
}
