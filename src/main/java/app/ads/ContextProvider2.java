/*
 * Wraps the supplier's Context in a new AdContext on every get; a non-Context value fails the
 * cast.
 */
package app.ads;

import android.content.Context;

public final class ContextProvider2 implements Provider3 {
    public final Provider2 contextSupplier;

    public ContextProvider2(Provider2 contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    @Override
    public final AdContext get() {
        Context context = (Context) contextSupplier.get();
        return new AdContext(context);
    }
}
