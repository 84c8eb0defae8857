package app.ads;

import android.util.JsonReader;

import java.io.IOException;

public final class ErrorResponse {

    /* -- Variables -- */
    // The description parsed from the JSON object.
    public String description;

    /* -- Constructor -- */

    public ErrorResponse(final JsonReader reader) throws IOException {
        reader.beginObject();
        // Initialize the description to an empty string.
        String resolvedDescription = "";
        // Read all entries of the object.
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "code":
                    reader.nextInt();
                    break;
                case "description":
                    resolvedDescription = reader.nextString();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Set the description from the parsed value.
        this.description = resolvedDescription;
    }

    /* -- Getters -- */

    public final String getDescription() {
        return description;
    }
}
