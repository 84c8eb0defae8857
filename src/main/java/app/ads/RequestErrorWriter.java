/*
 * Writes an error event body as a params object holding error_description.
 */
package app.ads;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * The body of an onNetworkRequestError event: the error message under params.
 */
public final class RequestErrorWriter implements EventBodyWriter {
    public final String message;

    public RequestErrorWriter(String message) {
        this.message = message;
    }

    @Override
    public final void write(JsonWriter writer) throws IOException {
        writer.name("params").beginObject();
        // A null message still writes params, left as an empty object with no error_description
        // key.
        if (message != null) {
            writer.name("error_description").value(message);
        }
        writer.endObject();
    }
}
