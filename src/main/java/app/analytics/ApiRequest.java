package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * One call to the attribution API: its type and time (under "__TYPE__" and "__TIMESTAMP__") and
 * its parameters. It waits in the API manager's queue as a flat JSON object.
 */
public class ApiRequest extends HashMap<String, String> implements ConsentEndpoint {
    public static final String TYPE = "__TYPE__";
    public static final String TIMESTAMP = "__TIMESTAMP__";

    public ApiRequest(String type, long timestamp) {
        put(TYPE, type);
        put(TIMESTAMP, String.valueOf(timestamp));
    }

    /**
     * Reads the form toJson writes. The types that have their own class get it back, so their
     * path and response check survive the queue.
     */
    public static ApiRequest fromJson(String json) throws IOException {
        try {
            JSONObject object = new JSONObject(json);
            String type = object.optString(TYPE, null);
            if (type == null) {
                throw new IOException("Request without a type");
            }
            long timestamp = object.optLong(TIMESTAMP);
            ApiRequest request;
            if ("GDPR_CONSENT".equals(type)) {
                request = new GdprConsentRequest(timestamp);
            } else if ("GDPR_UNDER_13".equals(type)) {
                request = new GdprUnder13Request(timestamp);
            } else {
                request = new ApiRequest(type, timestamp);
            }
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                request.put(key, object.getString(key));
            }
            return request;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public final String toJson() {
        return new JSONObject(this).toString();
    }

    public final String getType() {
        return get(TYPE);
    }

    /** The parameters sent to the API: every entry but the "__" ones. */
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> entry : entrySet()) {
            if (!entry.getKey().startsWith("__")) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    /** A type without a class of its own is sent to the path named after it. */
    @Override
    public String getPath() {
        return "/" + getType().toLowerCase(Locale.ROOT);
    }

    /** Any 2xx answer is accepted unless the type says otherwise. */
    @Override
    public ResponseChecker getResponseChecker() {
        return (core, statusCode, response) -> statusCode >= 200 && statusCode < 300;
    }

    @Override
    public boolean shouldSend(AnalyticsCore core) {
        return true;
    }
}
