/*
 * Wraps a supplier so its value is computed once and then reused. get uses double-checked locking
 * on a volatile flag, so threads racing on the first call still ask the delegate only once.
 */
package app.phenotype.flags;

/**
 * Memoizing suppliers: the wrapped supplier is asked once, on the first get().
 */
public final class Log2<T> implements ValueSupplier<T> {
    public final ValueSupplier<T> delegate;
    public volatile boolean initialized;
    public T value;

    public Log2(ValueSupplier<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> ValueSupplier<T> create(ValueSupplier<T> delegate) {
        return new Log2<>(delegate);
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    // The flag is written after the value, so the volatile write makes the value
                    // visible to readers that skip the lock. A null result is cached as well.
                    initialized = true;
                }
            }
        }
        return value;
    }
}
