package app.ads;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A binder that carries a local object across an interface boundary; {@link ObjectUnwrapper}
 * wraps an object and unwraps it again.
 */
public interface ObjectWrapper extends IInterface {
    String DESCRIPTOR = "app.ads.ObjectWrapper";

    abstract class Stub extends BinderBase implements ObjectWrapper {
        public Stub() {
            super(DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder of this process gives its local wrapper, any other
         * binder a proxy.
         */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ObjectWrapper ? (ObjectWrapper) local : new Proxy(binder);
        }

        static final class Proxy extends BinderProxy implements ObjectWrapper {
            Proxy(IBinder binder) {
                super(binder, DESCRIPTOR);
            }
        }
    }
}
