/*
 * Script null value: falsy, numerically zero and printed as "null". Calling any function on it
 * throws.
 */
package app.measurement;

import java.util.Iterator;
import java.util.List;

public final class NullValue implements ScriptValue {
    @Override
    public final ScriptValue evaluate(String str, Scope2 scope, List list) {
        // The message names the function, e.g. "null has no function foo".
        throw new IllegalStateException(String.format("%s has no function %s", "null", str));
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Double asNumber() {
        return Double.valueOf(0.0d);
    }

    @Override
    public final String asString() {
        return "null";
    }

    @Override
    public final ScriptValue copy() {
        // Returns the shared NULL constant, not this instance.
        return ScriptValue.NULL;
    }

    @Override
    public final Iterator newIterator() {
        // Returns null rather than an empty iterator, so callers must check before iterating.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two NullValue instances are equal, matching the constant hash code below.
        return obj == this || (obj instanceof NullValue);
    }

    @Override
    public final int hashCode() {
        return 1;
    }
}
