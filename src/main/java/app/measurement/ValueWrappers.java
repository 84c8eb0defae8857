package app.measurement;

import java.io.Serializable;

public final class ValueWrappers {
    public static FlagsSource wrap(FlagsSource delegate) {
        // Already-wrapped delegates are returned as they are, so wrapping twice never nests one
        // wrapper inside another.
        if (!(delegate instanceof ObjectWrapper) && !(delegate instanceof SerializableWrapper)) {
            return delegate instanceof Serializable ? new SerializableWrapper(delegate) : new ObjectWrapper(delegate);
        }
        return delegate;
    }

    public static FlagsSource wrapObject(Object obj) {
        return new ObjectHolder(obj);
    }
}
