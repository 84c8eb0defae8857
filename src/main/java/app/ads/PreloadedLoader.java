/*
 * Builds a JSON result of fixed shape from a stored response body and signals string, and returns
 * it as an already completed future.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreloadedLoader implements Function {
    public final RequestParser parser;
    public final String body;
    public final String signals;

    public PreloadedLoader(RequestParser parser, String body, String signals) {
        this.parser = parser;
        this.body = body;
        this.signals = signals;
    }

    @Override
    public final ListenableFuture apply(Object input) throws JSONException {
        String body = this.body;
        String signals = this.signals;
        String inputText = (String)input;
        // The result holds three parts: request (empty base_url and the parsed signals), response
        // (empty headers and the body) and an empty flags object.
        JSONObject result = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject response = new JSONObject();

        try {
            response.put("headers", new JSONObject());
            response.put("body", body);
            request.put("base_url", "");
            // A signals string that is not a JSON object makes this line throw JSONException.
            request.put("signals", new JSONObject(signals));
            result.put("request", request);
            result.put("response", response);
            result.put("flags", new JSONObject());
        } catch (JSONException e) {
            // Any JSON failure is rethrown with a "Preloaded loader: " prefix. Only the message is
            // carried over, not the original exception as cause.
            throw new JSONException("Preloaded loader: " + String.valueOf(e.getMessage()));
        }

        return FutureUtil.immediateFuture(result);
    }
}
