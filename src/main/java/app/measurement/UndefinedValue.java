/*
 * The script undefined value: false as a boolean, NaN as a number, "undefined" as a string, and a
 * null iterator. Calling any function on it throws IllegalStateException.
 */
package app.measurement;

import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements ScriptValue {
    @Override
    public final ScriptValue copy() {
        // Returns the shared UNDEFINED constant instead of this instance.
        return ScriptValue.UNDEFINED;
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }

    @Override
    public final String asString() {
        return "undefined";
    }

    @Override
    public final Iterator newIterator() {
        return null;
    }

    @Override
    public final ScriptValue evaluate(String str, Scope2 scriptContext, List list) {
        String valueOf = String.valueOf(str);
        // A null function name appears as "null" in the message, because String.valueOf is used.
        throw new IllegalStateException(valueOf.length() != 0 ? "Undefined has no function ".concat(valueOf) : new String("Undefined has no function "));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any two UndefinedValue instances compare equal.
        return obj instanceof UndefinedValue;
    }
}
