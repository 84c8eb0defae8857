package app.ads;

import android.os.IBinder;

/** The presentation callback of an app-open ad living in another process. */
public class AppOpenCallback extends BinderProxy {
    public AppOpenCallback(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
    }
}
