/*
 * Converts JSON in two steps: readJsonObject and readStringList pull values from an Android
 * streaming JsonReader into org.json types, and jsonToBundle turns a JSONObject into a Bundle.
 * readJsonObject, readJsonArray and readValue call each other, with readValue choosing by the
 * peeked token, so any depth of nesting is read in one pass. jsonToBundle also recurses through
 * nested objects and hands arrays to putArray, which picks one element type for the whole array
 * from its first element. The class holds no state.
 */
package app.ads;

import android.os.Bundle;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Moves JSON between a streaming reader, org.json objects and bundles. */
public final class JsonHelper {

    /** Reads an array of strings. */
    public final List<String> readStringList(JsonReader reader) throws IOException {
        List<String> list = new ArrayList<>();
        // The reader must be at the start of an array, or beginArray throws. A number element
        // comes back in its string form, and any other non-string element makes nextString throw.
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(reader.nextString());
        }
        reader.endArray();
        return list;
    }

    /** Reads the object at the reader's position into a JSONObject. */
    public final JSONObject readJsonObject(JsonReader reader) throws IOException, JSONException {
        JSONObject object = new JSONObject();
        reader.beginObject();
        while (reader.hasNext()) {
            // A duplicate name keeps its last value, because put replaces the earlier entry.
            object.put(reader.nextName(), readValue(reader));
        }
        reader.endObject();
        return object;
    }

    private JSONArray readJsonArray(JsonReader reader) throws IOException, JSONException {
        JSONArray array = new JSONArray();
        reader.beginArray();
        while (reader.hasNext()) {
            array.put(readValue(reader));
        }
        reader.endArray();
        return array;
    }

    private Object readValue(JsonReader reader) throws IOException, JSONException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                return readJsonObject(reader);
            case BEGIN_ARRAY:
                return readJsonArray(reader);
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                // Numbers are read as text so that their form picks the type. "42" becomes Long
                // 42, while "4.2", "1e3" or 9223372036854775808 (past the Long range) fail
                // parseLong and become Double.
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            case NULL:
                reader.nextNull();
                // JSON null becomes JSONObject.NULL rather than Java null, so put keeps the name
                // in the object instead of dropping it.
                return JSONObject.NULL;
            default:
                // Only STRING is expected here, since the callers' hasNext loops stop before an
                // END token is peeked.
                return reader.nextString();
        }
    }

    /**
     * Puts each value under its key with its own type: strings, booleans, numbers, nested objects
     * as bundles and arrays as arrays of their first element's type. A null object gives null.
     */
    public final Bundle jsonToBundle(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer || value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof JSONObject) {
                bundle.putBundle(key, jsonToBundle((JSONObject) value));
            } else if (value instanceof JSONArray) {
                putArray(bundle, key, (JSONArray) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            }
        }
        // A key whose value matches no branch, such as JSONObject.NULL, is left out of the bundle.
        return bundle;
    }

    private void putArray(Bundle bundle, String key, JSONArray array) throws JSONException {
        int length = array.length();
        // An empty array has no element to give it a type, so the string placeholder sends it to
        // the last branch, which stores an empty String array.
        Object first = length == 0 ? "" : array.get(0);
        if (first instanceof Boolean) {
            boolean[] values = new boolean[length];
            for (int i = 0; i < length; i++) {
                // Later elements are read as the first one's type. getBoolean throws JSONException
                // for an element it cannot read as a boolean, and that ends the whole conversion.
                values[i] = array.getBoolean(i);
            }
            bundle.putBooleanArray(key, values);
        } else if (first instanceof Number) {
            // Every number, whole or not, becomes a double here: [1, 2] is stored as {1.0, 2.0},
            // while a lone whole number is kept by jsonToBundle as a long.
            double[] values = new double[length];
            for (int i = 0; i < length; i++) {
                values[i] = array.getDouble(i);
            }
            bundle.putDoubleArray(key, values);
        } else if (first instanceof JSONObject) {
            Bundle[] values = new Bundle[length];
            for (int i = 0; i < length; i++) {
                values[i] = jsonToBundle(array.getJSONObject(i));
            }
            bundle.putParcelableArray(key, values);
        } else {
            String[] values = new String[length];
            for (int i = 0; i < length; i++) {
                values[i] = array.getString(i);
            }
            bundle.putStringArray(key, values);
        }
    }
}
