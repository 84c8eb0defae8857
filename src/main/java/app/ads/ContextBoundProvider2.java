/*
 * Creates a ContextBoundValue around the Context taken from a ContextHolder, making a new value on
 * each get. The wrapped provider must be a ContextHolder, or the cast fails.
 */
package app.ads;

import android.content.Context;

public final class ContextBoundProvider2 implements Provider3 {
    public final Provider2 contextProvider;

    public ContextBoundProvider2(Provider2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder) this.contextProvider).getContext();
        return new ContextBoundValue(context);
    }
}
