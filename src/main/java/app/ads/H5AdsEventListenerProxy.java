package app.ads;

import android.os.IBinder;

/** Proxy for the H5 ads event listener living in another process. */
public final class H5AdsEventListenerProxy extends BinderProxy implements H5AdsEventListener {
    public H5AdsEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
    }
}
