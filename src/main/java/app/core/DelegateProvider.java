/*
 * Provider that forwards get to a delegate installed later through setDelegate. This lets the
 * provider be passed around before its source exists. Calling get before the delegate is set
 * throws IllegalStateException.
 */
package app.core;

import app.ads.Provider2;

public final class DelegateProvider<T> implements Provider2<T> {
    public Provider2<T> delegate;

    // The delegate may only be set once.
    public static <T> void setDelegate(Provider2<T> delegateFactory, Provider2<T> delegate) {
        // Passing any other Provider2 type here fails the cast with ClassCastException.
        DelegateProvider delegateProvider = (DelegateProvider) delegateFactory;
        if (delegateProvider.delegate != null) {
            throw new IllegalStateException();
        }
        delegateProvider.delegate = delegate;
    }

    @Override
    public final T get() {
        Provider2<T> provider = this.delegate;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }
}
