/*
 * Gives the script operators shared helpers: an exact argument-count check, a lookup from a
 * command name to an Operator constant, and the conversion of script values to Java values.
 * isStrictEqual compares two values without any type conversion.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Argument checks and conversions for the script operators. */
public final class ArgumentChecker {

    /**
     * Exactly count arguments pass; more or fewer throw. For example, name "ADD", count 2 and
     * three args give "ADD operation requires 2 parameters found 3".
     */
    public static void checkArgCount(String name, int count, List args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(
                    String.format("%s operation requires %d parameters found %d", name, count, args.size()));
        }
    }

    public static Operator operatorOf(String name) {
        if (name != null) {
            try {
                // Upper-casing with Locale.ROOT keeps the result independent of the device locale,
                // so "add" always finds ADD.
                return Operator.valueOf(name.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                // reported below
            }
        }
        // A null name and a name with no matching constant both end here.
        throw new IllegalArgumentException(String.format("Unsupported command: %s", name));
    }

    /** Equal without conversion: same type and value, and for objects the same object. NaN equals nothing. */
    public static boolean isStrictEqual(ScriptValue left, ScriptValue right) {
        // The class check comes first, so a DoubleValue 1 and a BooleanValue true are never equal.
        if (left.getClass() != right.getClass()) {
            return false;
        }
        if (left instanceof UndefinedValue || left instanceof NullValue) {
            return true;
        }
        if (left instanceof DoubleValue) {
            double a = left.asNumber();
            double b = right.asNumber();
            return !Double.isNaN(a) && !Double.isNaN(b) && a == b;
        }
        if (left instanceof ScriptString) {
            return left.asString().equals(right.asString());
        }
        if (left instanceof BooleanValue) {
            return left.asBoolean().equals(right.asBoolean());
        }
        // Any other type, such as lists and objects, compares by identity.
        return left == right;
    }

    /** The Java value for a script value: null, Boolean, Double, String, Map or List. */
    public static Object toNativeValue(ScriptValue value) {
        if (value == null || value instanceof UndefinedValue || value instanceof NullValue) {
            return null;
        }
        if (value instanceof BooleanValue) {
            return value.asBoolean();
        }
        if (value instanceof DoubleValue) {
            return value.asNumber();
        }
        if (value instanceof ScriptString) {
            return value.asString();
        }
        // Lists and objects convert element by element through recursion. For example, a list of
        // DoubleValue 1 and ScriptString "a" becomes a List of 1.0 and "a".
        if (value instanceof ExpressionList) {
            List<Object> list = new ArrayList<>();
            for (ScriptValue element : ((ExpressionList) value).values) {
                list.add(toNativeValue(element));
            }
            return list;
        }
        if (value instanceof JsObject) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, ScriptValue> entry : ((JsObject) value).properties.entrySet()) {
                map.put(entry.getKey(), toNativeValue(entry.getValue()));
            }
            return map;
        }
        // A script value of any other type throws.
        throw new IllegalArgumentException("Cannot convert " + value.asString() + " to a native value");
    }
}
