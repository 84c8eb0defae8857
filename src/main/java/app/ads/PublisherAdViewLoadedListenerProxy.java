package app.ads;

import android.os.IBinder;

/** Proxy for the publisher ad view loaded listener living in another process. */
public final class PublisherAdViewLoadedListenerProxy extends BinderProxy implements PublisherAdViewLoadedListener {
    public PublisherAdViewLoadedListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IOnPublisherAdViewLoadedListener");
    }
}
