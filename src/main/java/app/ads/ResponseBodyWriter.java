package app.ads;

import android.util.JsonWriter;

import app.util.Base64Utils;

import java.io.IOException;

/**
 * The body of an onNetworkResponseBody event: the response body, base64-encoded, and its length
 * under params.
 */
public final class ResponseBodyWriter implements EventBodyWriter {
    public final byte[] body;

    public ResponseBodyWriter(byte[] body) {
        this.body = body;
    }

    @Override
    public final void write(JsonWriter writer) throws IOException {
        writer.name("params").beginObject();
        writer.name("body").value(Base64Utils.encode(body));
        writer.name("bodylength").value(body.length);
        writer.endObject();
    }
}
