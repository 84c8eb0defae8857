package app.ads;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Values kept under small integer keys, read from their serialized form: a JSON object whose names
 * are the keys, a number standing for a Long and a string for a String.
 */
public abstract class IndexedValues {

    /** The values of a serialized form by key, or null when it is no such JSON object. */
    public static HashMap parse(String serialized) {
        if (serialized == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(serialized);
            HashMap map = new HashMap();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                if (value == JSONObject.NULL) {
                    value = null;
                } else if (value instanceof Number) {
                    value = ((Number) value).longValue();
                } else {
                    value = value.toString();
                }
                map.put(Integer.valueOf(key), value);
            }
            return map;
        } catch (JSONException | NumberFormatException e) {
            return null;
        }
    }

    /** The values by key. */
    public abstract HashMap toMap();
}
