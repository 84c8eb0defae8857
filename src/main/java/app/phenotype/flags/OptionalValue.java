/*
 * A minimal optional type. absent() returns one shared ABSENT instance for every type, and its get
 * throws IllegalStateException. of wraps a non-null value in a present instance.
 */
package app.phenotype.flags;

/**
 * A value that may be absent.
 */
public abstract class OptionalValue<T> {
    /**
     * One instance can serve every type because it holds no value that would need a cast.
     */
    public static final OptionalValue<Object> ABSENT = new OptionalValue<Object>() {
        @Override
        public Object get() {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }

        @Override
        public boolean isPresent() {
            return false;
        }
    };

    public abstract T get();

    public abstract boolean isPresent();

    @SuppressWarnings("unchecked")
    public static <T> OptionalValue<T> absent() {
        return (OptionalValue<T>) ABSENT;
    }

    public static <T> OptionalValue<T> of(final T value) {
        // Refusing null means a present value always has something to return; absent() stands for
        // no value.
        if (value == null) {
            throw new NullPointerException();
        }
        return new OptionalValue<T>() {
            @Override
            public T get() {
                return value;
            }

            @Override
            public boolean isPresent() {
                return true;
            }
        };
    }
}
