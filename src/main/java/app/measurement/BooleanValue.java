/*
 * Wraps a Boolean as a script value whose conversions follow from it: asNumber gives 1.0 or 0.0,
 * asString gives the Boolean's text, and toString is the only member that can be called.
 */
package app.measurement;

import java.util.Iterator;
import java.util.List;

/** A script boolean: 1 or 0 as a number, "true" or "false" as a string. */
public final class BooleanValue implements ScriptValue {
    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }

    @Override
    public final ScriptValue evaluate(String name, Scope2 scope, List args) {
        if ("toString".equals(name)) {
            return new ScriptString(asString());
        }
        // Any other member name fails. For a true value and the name "x", the message reads
        // "true.x is not a function.".
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", asString(), name));
    }

    @Override
    public final Boolean asBoolean() {
        return value;
    }

    @Override
    public final Double asNumber() {
        return value ? 1.0d : 0.0d;
    }

    @Override
    public final String asString() {
        return value.toString();
    }

    @Override
    public final ScriptValue copy() {
        return new BooleanValue(value);
    }

    @Override
    public final Iterator newIterator() {
        // A boolean cannot be iterated, so no iterator is given.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode both follow the wrapped Boolean.
        return obj instanceof BooleanValue && value.equals(((BooleanValue) obj).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
