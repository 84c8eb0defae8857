/*
 * Wraps a ValueSupplier at most once. Log2 and SerializableWrapper instances come back unchanged,
 * other Serializable suppliers get a SerializableWrapper, and the rest get a Log2. wrapObject
 * places any object in an ObjectHolder.
 */
package app.measurement;

import app.phenotype.flags.Log2;
import app.phenotype.flags.ValueSupplier;

import java.io.Serializable;

public final class ValueWrappers {
    public static ValueSupplier wrap(ValueSupplier delegate) {
        if (!(delegate instanceof Log2) && !(delegate instanceof SerializableWrapper)) {
            return delegate instanceof Serializable ? new SerializableWrapper(delegate) : new Log2(delegate);
        }
        return delegate;
    }

    public static ValueSupplier wrapObject(Object obj) {
        return new ObjectHolder(obj);
    }
}
