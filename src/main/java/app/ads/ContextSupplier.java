/*
 * Supplier that, on each get, builds a context from the stored one through
 * ContextHelper.createContext instead of returning the stored one.
 */
package app.ads;

import android.content.Context;

public final class ContextSupplier implements ObjectSupplier {
    public final Context delegate;

    public ContextSupplier(Context param) {
        this.delegate = param;
    }

    @Override
    public final Object get() {
        Context param = delegate;
        return ContextHelper.createContext(param);
    }
}
