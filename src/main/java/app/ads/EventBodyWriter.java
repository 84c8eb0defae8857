package app.ads;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Writes the body of one network debug event into the event's open JSON object.
 */
public interface EventBodyWriter {
    void write(JsonWriter writer) throws IOException;
}
