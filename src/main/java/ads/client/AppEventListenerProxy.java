package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.BinderProxy;

/**
 * Sends an app event to a listener of another process: code 1 with the name, then the data, as
 * AppEventListenerStub reads them.
 */
public final class AppEventListenerProxy extends BinderProxy implements AdStateHolder {

    public AppEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    @Override
    public final void onAppEvent(String name, String data) {
        Parcel request = obtainRequestParcel();
        request.writeString(name);
        request.writeString(data);
        transactVoid(1, request);
    }
}
