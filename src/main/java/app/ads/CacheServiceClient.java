/*
 * Connects to the ads cache service through ServiceClientBase and gives callers a typed
 * CacheServiceProxy. The overridden descriptor, interface name and default features describe the
 * service to the base class. asInterface turns the connected binder into the proxy, and
 * getCacheService returns that proxy from the base's connected service. isEnabled combines a flag
 * with the features reported for the current connection.
 */
package app.ads;

import ads.ServiceClientBase;
import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import app.common.ServiceClient;
import zenririx.Feature;
import ads.client.AdServiceRegistry;
import app.util.ArrayUtils;

/**
 * Connects Ads client to CacheService.
 */
public final class CacheServiceClient extends ServiceClientBase {
    public CacheServiceClient(Context context, Looper looper, ServiceClient.ConnectionCallbacks connectionManager, ServiceClient.ResultListener onConnectionFailedListener) {
        // The context is unwrapped before it reaches the base class.
        super(ContextUtils.unwrap(context), looper, 123, connectionManager, onConnectionFailedListener, null);
    }

    public final boolean isEnabled() {
        Feature[] currentFeatures = getCurrentFeatures();
        Flag flag = FeatureFlags3.cacheFeatureCheckEnabled;
        // Returns true only when the cache-check flag is on and the current connection's features
        // include the cache feature. If either condition fails, the result is false.
        return ((Boolean)
                                AdServiceRegistry.getInstance().get(flag))
                        .booleanValue()
                && ArrayUtils.contains(
                        currentFeatures, Features.CACHE.FEATURE);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.ads.service.CACHE";
    }

    public final CacheServiceProxy getCacheService() throws DeadObjectException {
        return (CacheServiceProxy) super.getConnectedService();
    }

    @Override
    public final String getServiceClassName() {
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        CacheServiceProxy proxy;
        // A null binder yields null. A binder whose local interface is already a CacheServiceProxy
        // is returned as that object. Otherwise a new proxy wraps the binder.
        if (iBinder == null) {
            proxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.cache.ICacheService");
            if (queryLocalInterface instanceof CacheServiceProxy) {
                proxy = (CacheServiceProxy) queryLocalInterface;
            } else {
                proxy = new CacheServiceProxy(iBinder);
            }
        }
        return proxy;
    }

    @Override
    public final Feature[] getDefaultFeatures() {
        return Features.CACHE.FEATURES;
    }
}
