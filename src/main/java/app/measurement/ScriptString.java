/*
 * Wraps a Java string as a script value. Its only callable method is toString, and its boolean,
 * number and string readings follow the rules noted below.
 */
package app.measurement;

import java.util.Iterator;
import java.util.List;

/**
 * A script string. As a number it is read the way the script language reads one: "" is 0 and
 * text that is no number is NaN.
 */
public final class ScriptString implements ScriptValue {
    public final String value;

    public ScriptString(String value) {
        this.value = value;
    }

    public static String stringOf(ScriptString string) {
        return string.value;
    }

    @Override
    public final ScriptValue evaluate(String name, Scope2 scope, List args) {
        if ("toString".equals(name)) {
            return this;
        }
        throw new IllegalArgumentException(String.format("%s is not a function of a string", name));
    }

    @Override
    public final Boolean asBoolean() {
        return !value.isEmpty();
    }

    @Override
    public final Double asNumber() {
        String text = value.trim();
        if (text.isEmpty()) {
            return 0.0d;
        }
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public final String asString() {
        return value;
    }

    @Override
    public final ScriptValue copy() {
        return new ScriptString(value);
    }

    @Override
    public final Iterator newIterator() {
        return new CharIterator(this);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ScriptString && value.equals(((ScriptString) obj).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }
}
