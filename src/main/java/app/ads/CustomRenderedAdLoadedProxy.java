package app.ads;

import android.os.IBinder;

/** Proxy for the custom-rendered ad loaded listener living in another process. */
public final class CustomRenderedAdLoadedProxy extends BinderProxy implements CustomRenderedAdLoadedListener {
    public CustomRenderedAdLoadedProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
    }
}
