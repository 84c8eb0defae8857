/*
 * Completes a DelegatingFuture from a JSON callback. A failure becomes a LoadException, carrying
 * the message when one is given, and a success stores the owner's parser output. finisher.finish
 * runs in finally on every path.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultHandler implements JsonCallback {
    public final JsonRequest owner;
    public final PendingCall finisher;
    public final DelegatingFuture resultCallback;

    public JsonResultHandler(JsonRequest owner, PendingCall callback, DelegatingFuture resultCallback) {
        this.owner = owner;
        this.finisher = callback;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onFailure(String str) {
        try {
            if (str == null) {
                this.resultCallback.setException(new LoadException());
            } else {
                this.resultCallback.setException(new LoadException(str));
            }
        } catch (IllegalStateException f) {
        } finally {
            this.finisher.finish();
        }
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        try {
            this.resultCallback.setResult(JsonRequest.getParser(this.owner).parse(jSONObject));
        } catch (IllegalStateException f) {
        } catch (JSONException e) {
            this.resultCallback.setException(e);
        } finally {
            this.finisher.finish();
        }
    }
}
