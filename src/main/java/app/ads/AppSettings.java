package app.ads;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app settings JSON that the settings fetch returned, with the time it was last confirmed.
 * Only the time can change: a new JSON makes a new instance.
 */
public final class AppSettings {
    public final String json;
    public volatile long lastUpdateMs;
    public final JSONObject configJson;

    public AppSettings(String json, long lastUpdateMs) {
        this.json = json;
        this.lastUpdateMs = lastUpdateMs;
        JSONObject parsed = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                parsed = new JSONObject(json);
            } catch (JSONException e) {
                // A malformed JSON leaves no config to read.
            }
        }
        this.configJson = parsed;
    }

    public final String getJson() {
        return json;
    }

    public final long getLastUpdateMs() {
        return lastUpdateMs;
    }

    /** Records that the same settings were fetched again at this time. */
    public final void touch(long timeMs) {
        lastUpdateMs = timeMs;
    }

    /** The parsed settings, or null when there are none or they are no JSON object. */
    public final JSONObject getConfigJson() {
        return configJson;
    }
}
