/*
 * Client-side proxy that turns app set ID requests into binder transactions.
 */
package app.appset;

import android.os.IBinder;
import android.os.Parcel;
import appset.AppSetIdInfo;

/**
 * 这里是服务代理 因为是在不同的进程之中，所以这里有远程服务代理
 */
public final class AppSetServiceProxy extends RemoteServiceProxy {

    public AppSetServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void requestAppSetId(AppSetIdInfo appSetIdInfo, AppSetIdCallback appSetIdCallback) {
        // The parcel gets the interface token first, then the request info with its presence flag,
        // then the callback binder. It is sent as transaction code 1.
        Parcel newRequestParcel = newRequestParcel();
        AppSetParcelUtils.writeParcelable(newRequestParcel, appSetIdInfo);
        AppSetParcelUtils.writeInterface(newRequestParcel, appSetIdCallback);
        transactVoid(1, newRequestParcel);
    }
}
