package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import app.ads.BinderBase;

/**
 * The binder side of {@link AdServiceProxy}. The ad client hands its managers to the app in the
 * same process, so asInterface gives the manager itself; a manager of another process has no
 * proxy here, and asInterface gives null for it.
 */
public abstract class LiteAdManagerBase extends BinderBase implements AdServiceProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAdManager";

    public LiteAdManagerBase() {
        super(DESCRIPTOR);
    }

    public static AdServiceProxy asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AdServiceProxy ? (AdServiceProxy) local : null;
    }
}
