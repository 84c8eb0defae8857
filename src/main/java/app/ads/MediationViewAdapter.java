package app.ads;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * The view of an ad a mediation adapter shows itself (IMediationInterscrollerAd), as the ad client
 * asks for it: code 1 the wrapped view, code 2 whether the adapter handles its clicks, as
 * InterscrollerAdProxy sends them.
 */
public abstract class MediationViewAdapter extends BinderBase implements InterstitialAdContract {
    public MediationViewAdapter() {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            ObjectWrapper view = getView();
            reply.writeNoException();
            ParcelUtil.writeStrongInterface(reply, view);
            return true;
        }
        if (code == 2) {
            boolean handlesClicks = isReady();
            reply.writeNoException();
            ParcelUtil.writeBoolean(reply, handlesClicks);
            return true;
        }
        return false;
    }
}
