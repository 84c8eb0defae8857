package app.ads;

import org.json.JSONObject;

/** Hears how a JSON call ends: with the JSON answer, or with a failure message (which may be null). */
public interface JsonCallback {
    void onSuccess(JSONObject json);

    void onFailure(String message);
}
