/*
 * Wraps one AdResultParcel as a remote invocation; invoke casts its target to AdCallbackHolder and
 * passes it that parcel through onAdResult. The parcel is fixed at construction, so every invoke
 * call delivers the same one.
 */
package app.ads;

import ads.client.AdCallbackHolder;
import android.os.RemoteException;
import ads.client.AdResultParcel;

public final class ActionAdapter implements RemoteInvocation {
    public final AdResultParcel action;

    public ActionAdapter(AdResultParcel adResultParcel) {
        this.action = adResultParcel;
    }

    @Override
    public final void invoke(Object obj) throws RemoteException {
        AdResultParcel adResultParcel = this.action;
        ((AdCallbackHolder) obj).onAdResult(adResultParcel);
    }
}
