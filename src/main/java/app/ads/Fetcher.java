/*
 * Turns an ActiveViewState into a new JSON object with isVisible and timestamp keys. The context
 * and options are stored, but toJson reads neither.
 */
package app.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON that the ad's script receives as its active-view update.
 */
public final class Fetcher {
    public final Context context;
    public final Options options;

    public Fetcher(Context context, Options options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Builds a fresh object on each call. JSONException can come from put.
     */
    public final JSONObject toJson(ActiveViewState state) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("isVisible", state.visible);
        json.put("timestamp", state.timestamp);
        return json;
    }
}
