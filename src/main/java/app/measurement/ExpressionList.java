/*
 * Wraps a list of script values as one script value: it is always true, never a number, prints as
 * its elements joined with commas, and answers only toString when called. Copies are deep, element
 * by element, and equality and hashing follow the element lists.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of script values. A program is one (its statements), and so is each instruction: the
 * operator's name first, then its arguments.
 */
public final class ExpressionList implements ScriptValue {
    public final List<ScriptValue> values;

    public ExpressionList(List<ScriptValue> values) {
        // Keeps the caller's list rather than a copy, so later changes to that list show here.
        this.values = values;
    }

    public final int size() {
        return values.size();
    }

    /** The element at the index, or undefined past the end. */
    public final ScriptValue get(int index) {
        return index < values.size() ? values.get(index) : ScriptValue.UNDEFINED;
    }

    public final Iterator<Integer> indices() {
        // Gives the positions 0 to size minus one as boxed integers; an empty list gives an empty
        // iterator.
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            indices.add(i);
        }
        return indices.iterator();
    }

    @Override
    public final ScriptValue evaluate(String name, Scope2 scope, List args) {
        if ("toString".equals(name)) {
            return new ScriptString(asString());
        }
        throw new IllegalArgumentException(String.format("%s is not a function of a list", name));
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }

    /** The elements' strings joined with commas. */
    @Override
    public final String asString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            // Example: elements whose strings are a, b and c give a,b,c; an empty list gives the
            // empty string.
            text.append(i == 0 ? "" : ",").append(values.get(i).asString());
        }
        return text.toString();
    }

    @Override
    public final ScriptValue copy() {
        // Each element's own copy is taken, so the result always has a new list even where an
        // element's copy is itself.
        List<ScriptValue> copies = new ArrayList<>();
        for (ScriptValue value : values) {
            copies.add(value.copy());
        }
        return new ExpressionList(copies);
    }

    /** Iterates the indices, as script strings. */
    @Override
    public final Iterator newIterator() {
        List<String> keys = new ArrayList<>();
        // Example: three elements iterate as the strings 0, 1 and 2.
        for (int i = 0; i < values.size(); i++) {
            keys.add(String.valueOf(i));
        }
        return new WrappedStringIterator(keys.iterator());
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ExpressionList && values.equals(((ExpressionList) obj).values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }
}
