package ads.client;

import android.os.IBinder;

import app.ads.BinderProxy;

/** Calls an {@link AdMetadataListener} of another process; its one call has code 1. */
public final class AdMetadataListenerProxy extends BinderProxy implements AdMetadataListener {
    public AdMetadataListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override
    public void onAdMetadataChanged() {
        transactVoid(1, obtainRequestParcel());
    }
}
