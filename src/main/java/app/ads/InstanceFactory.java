package app.ads;

import app.common.Preconditions;

/**
 * A provider of one fixed instance, given when the provider is made.
 */
public final class InstanceFactory<T> implements Provider3 {
    private final T instance;

    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> InstanceFactory<T> create(T instance) {
        return new InstanceFactory<>(Preconditions.checkNotNullRef(instance));
    }

    public static <T> InstanceFactory<T> ofNullable(T instance) {
        return new InstanceFactory<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
