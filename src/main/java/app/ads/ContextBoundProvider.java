/*
 * Builds a new ContextHelper around the supplier's context on every get. The supplier must be a
 * ContextHolder.
 */
package app.ads;

import android.content.Context;

public final class ContextBoundProvider implements Provider3 {
    public final Provider2 contextSupplier;

    public ContextBoundProvider(Provider2 contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder) contextSupplier).get();
        return new ContextHelper(context);
    }
}
