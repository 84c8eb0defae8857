package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

/** A request answered in JSON, with the parser that turns the answer into its result. */
public final class JsonRequest {
    /** Turns a JSON answer into a result; a JSON that does not fit throws JSONException. */
    public interface Parser {
        Object parse(JSONObject json) throws JSONException;
    }

    public final Parser parser;

    public JsonRequest(Parser parser) {
        this.parser = parser;
    }

    public static Parser getParser(JsonRequest request) {
        return request.parser;
    }
}
