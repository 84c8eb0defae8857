package ads.client;

import android.os.IBinder;

import app.ads.BinderProxy;

/**
 * Tells an ad-metadata listener of another process that the metadata changed (code 1).
 */
public final class AdMetadataListenerProxy extends BinderProxy implements AdMetadataListener {

    public AdMetadataListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override
    public final void onAdMetadataChanged() {
        transactVoid(1, obtainRequestParcel());
    }
}
