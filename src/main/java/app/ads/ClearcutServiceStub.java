package app.ads;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base stub for the com.google.android.gms.ads.clearcut.IClearcut binder interface.
 */
public abstract class ClearcutServiceStub extends BinderBase implements ICallbackService {
    /**
     * Casts an IBinder object into a Clearcut interface, generating
     * a proxy if needed.
     */
    public static ICallbackService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
        if ((iin != null) && (iin instanceof ICallbackService)) {
            return (ICallbackService) iin;
        }
        return new ClearcutServiceProxy(obj);
    }

    protected ClearcutServiceStub() {
        super("com.google.android.gms.ads.clearcut.IClearcut");
    }
}
