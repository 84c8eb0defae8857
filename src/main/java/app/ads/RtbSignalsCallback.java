package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

import ads.client.AdErrorParcel;

/**
 * The signals callback one bidding adapter is handed (ISignalsCallback): code 1 gives its signals,
 * codes 2 and 3 a failure. The first answer, or the timeout, completes the adapter's future with
 * {"adapter": class name, "signals": ...} or {"adapter": class name, "error": ...}.
 */
public final class RtbSignalsCallback extends SignalsCallbackStub {
    public final String adapterClassName;
    public final MediationAdapterService adapter;
    public final DelegatingFuture future;
    public boolean done;

    public RtbSignalsCallback(String adapterClassName, MediationAdapterService adapter, DelegatingFuture future) {
        this.adapterClassName = adapterClassName;
        this.adapter = adapter;
        this.future = future;
    }

    /** The result of an adapter: its class name and one value under the given key. */
    public static JSONObject result(String adapterClassName, String key, Object value) {
        JSONObject result = new JSONObject();
        try {
            result.put("adapter", adapterClassName);
            result.put(key, value);
        } catch (JSONException e) {
            // Only a null key or a non-finite number fails, and neither is put here.
        }
        return result;
    }

    /** An adapter that could not be made is reported as such, without signals. */
    public static void reportMissing(String adapterClassName, DelegatingFuture future) {
        future.setResult(result(adapterClassName, "error", "Adapter not found."));
    }

    private synchronized void complete(String key, Object value) {
        if (this.done) {
            return;
        }
        this.done = true;
        this.future.setResult(result(this.adapterClassName, key, value));
    }

    /** An adapter that is not asked for signals is reported with empty ones. */
    public final void start() {
        complete("signals", "");
    }

    public final void onTimeout() {
        complete("error", "Signal collection timeout.");
    }

    @Override
    public final void onAdShown(String signals) {
        complete("signals", signals);
    }

    @Override
    public final void onAdFailed(String reason) {
        complete("error", reason);
    }

    @Override
    public final void onAdDataLoaded(AdErrorParcel error) {
        complete("error", error.message);
    }
}
