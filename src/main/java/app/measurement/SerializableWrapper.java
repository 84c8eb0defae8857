package app.measurement;

import app.phenotype.flags.ValueSupplier;

import java.io.Serializable;

/**
 * Memoizes a serializable supplier: the delegate is asked once, on the first get(), and the
 * wrapper stays serializable with it.
 */
public final class SerializableWrapper<T> implements ValueSupplier<T>, Serializable {
    public final ValueSupplier<T> delegate;
    public transient volatile boolean initialized;
    public transient T value;

    public SerializableWrapper(ValueSupplier<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
