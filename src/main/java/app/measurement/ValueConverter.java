/*
 * Converts Java values to script values recursively, so nested maps and lists become nested
 * objects and lists, and any other type throws.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Converts Java values into script values. */
public final class ValueConverter {

    /** null, Boolean, Number, String, Map and List become null, boolean, number, string, object and list. */
    public static ScriptValue toScriptValue(Object value) {
        if (value == null) {
            // Null maps to the ScriptValue.NULL constant rather than to a new value.
            return ScriptValue.NULL;
        }
        if (value instanceof Boolean) {
            return new BooleanValue((Boolean) value);
        }
        if (value instanceof Number) {
            // Every Number becomes a double, so Integer 3 becomes 3.0, and a long above 2^53 can
            // lose precision.
            return new DoubleValue(((Number) value).doubleValue());
        }
        if (value instanceof String) {
            return new ScriptString((String) value);
        }
        if (value instanceof Map) {
            JsObject object = new JsObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys become strings through String.valueOf, so a null key becomes "null", and
                // keys 1 and "1" both set the property "1".
                object.setProperty(String.valueOf(entry.getKey()), toScriptValue(entry.getValue()));
            }
            return object;
        }
        if (value instanceof List) {
            List<ScriptValue> values = new ArrayList<>();
            for (Object element : (List<?>) value) {
                values.add(toScriptValue(element));
            }
            return new ExpressionList(values);
        }
        // Other types, such as arrays or Sets, throw, and the message names their class.
        throw new IllegalArgumentException("Invalid value type: " + value.getClass().getName());
    }
}
