package app.ads;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of {@link RequestInfo}.
 */
public abstract class RequestInfoStub extends BinderBase implements RequestInfo {

    public RequestInfoStub() {
        super("com.google.android.gms.ads.internal.client.IAdapterCreator");
    }

    /**
     * A null binder gives null, a binder of this process its own object, any other binder a proxy.
     */
    public static RequestInfo asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdapterCreator");
        if (local instanceof RequestInfo) {
            return (RequestInfo) local;
        }
        return new Proxy(binder);
    }

    static final class Proxy extends BinderProxy implements RequestInfo {
        Proxy(IBinder binder) {
            super(binder, "com.google.android.gms.ads.internal.client.IAdapterCreator");
        }
    }
}
