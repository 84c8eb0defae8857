package app.ads;

import android.os.IBinder;

/**
 * Binder proxy for a native ad's attribution info (AdInfo) held by another process; the native ad
 * only hands it on.
 */
public final class AttributionInfoProxy extends BinderProxy implements AdInfo {
    public AttributionInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    }
}
