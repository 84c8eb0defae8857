package app.ads;

import org.json.JSONException;

/**
 * Turns one object into another, such as a result into its JSON form.
 */
public interface ObjectEncoder {
    Object encode(Object input) throws JSONException, JsonMappingException;
}
