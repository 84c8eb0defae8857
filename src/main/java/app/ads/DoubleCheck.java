package app.ads;

import app.common.Preconditions;

/**
 * A provider that asks its delegate once and then keeps handing out the same value, also when
 * several threads ask at the same time.
 */
public final class DoubleCheck implements Provider3 {
    private static final Object UNSET = new Object();

    private volatile Provider2 delegate;
    private volatile Object value = UNSET;

    private DoubleCheck(Provider2 delegate) {
        this.delegate = delegate;
    }

    /** Wraps the delegate once; a provider that already memoizes is returned as it is. */
    public static Provider2 provider(Provider2 delegate) {
        Preconditions.checkNotNullRef(delegate);
        return delegate instanceof DoubleCheck ? delegate : new DoubleCheck(delegate);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = delegate.get();
                    value = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
