package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import app.ads.BinderBase;
import app.ads.BinderProxy;

/** The receiving side of a {@link PaidEventListener}, and the cast of a binder to one. */
public abstract class PaidEventListenerStub extends BinderBase implements PaidEventListener {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IOnPaidEventListener";

    public PaidEventListenerStub() {
        super(DESCRIPTOR);
    }

    /** Null for a null binder, the local listener of this process, or a proxy for another's. */
    public static PaidEventListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof PaidEventListener ? (PaidEventListener) local : new Proxy(binder);
    }

    static final class Proxy extends BinderProxy implements PaidEventListener {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
