package app.measurement;

import app.phenotype.flags.ValueSupplier;

/**
 * A supplier that always gives the one object it was made with.
 */
public final class ObjectHolder<T> implements ValueSupplier<T> {
    public final T instance;

    public ObjectHolder(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
