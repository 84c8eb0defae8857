package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** Reads the name=value pairs of a URI's query. */
public final class UriQueryParser {

    /**
     * Decodes each pair with the given encoding; a name without "=" gets an empty value and a name
     * given twice keeps its last value.
     */
    public static Map<String, String> parseQuery(URI uri, String encoding) {
        Map<String, String> params = new HashMap<>();
        String query = uri.getRawQuery();
        if (query == null || query.isEmpty()) {
            return params;
        }
        try {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, encoding), URLDecoder.decode(value, encoding));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
        return params;
    }
}
