package app.measurement;

import java.util.Iterator;
import java.util.List;

/**
 * A control value: "return" (with the value returned), "break" or "continue". A statement that
 * yields one ends the block it runs in.
 */
public final class ConnectionManager implements ScriptValue {
    public final String kind;
    public final ScriptValue result;

    public ConnectionManager(String kind) {
        this(kind, null);
    }

    public ConnectionManager(String kind, ScriptValue result) {
        this.kind = kind;
        this.result = result;
    }

    /** The value a return carries; undefined when there is none. */
    public final ScriptValue getResult() {
        return result == null ? ScriptValue.UNDEFINED : result;
    }

    @Override
    public final ScriptValue evaluate(String name, Scope2 scope, List args) {
        throw new IllegalStateException(String.format("%s has no function %s", kind, name));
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
        return kind;
    }

    @Override
    public final ScriptValue copy() {
        return this;
    }

    @Override
    public final Iterator newIterator() {
        return null;
    }
}
