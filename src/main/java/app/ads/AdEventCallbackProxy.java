package app.ads;

import android.os.IBinder;
import android.os.Parcel;

/** Caller side of the custom template ad's loaded listener: code 1 hands over the loaded ad. */
public final class AdEventCallbackProxy extends BinderProxy implements AdEventCallback {
    public AdEventCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
    }

    @Override
    public final void notifyResult(RemoteServiceApi result) {
        Parcel p = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(p, result);
        transactVoid(1, p);
    }
}
