package app.ads;

import android.os.IBinder;

/** Proxy for the app-install ad loaded listener living in another process. */
public final class AppInstallAdLoadedListenerProxy extends BinderProxy implements AppInstallAdLoadedListener {
    public AppInstallAdLoadedListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
    }
}
