package app.ads;

import org.json.JSONObject;

/** The signals, the JSON and the info that a {@link FutureCombiner} waits for, together. */
public final class CombinedResult {
    public final SignalsResponse signals;
    public final JSONObject json;
    public final InfoResponse info;

    public CombinedResult(SignalsResponse signals, JSONObject json, InfoResponse info) {
        this.signals = signals;
        this.json = json;
        this.info = info;
    }
}
