/*
 * Wraps ad JSON, mapping its media_type field to a code and name.
 */
package app.ads;

import org.json.JSONObject;

public final class MediaTypeInfo {
    public final JSONObject json;

    public MediaTypeInfo(JSONObject json) {
        this.json = json;
    }

    public final int getMediaType() {
        int optInt = this.json.optInt("media_type", -1);
        // 0 maps to 2, 1 to 1, anything else or missing to 3.
        return optInt != 0 ? optInt != 1 ? 3 : 1 : 2;
    }

    public final String getMediaTypeName() {
        if (this.getMediaType() - 1 != 1) {
            return "javascript";
        }
        return null;
    }
}
