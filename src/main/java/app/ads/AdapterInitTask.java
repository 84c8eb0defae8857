package app.ads;

import ads.client.AdRequestParcel;

/**
 * A mediated rewarded video adapter waiting for its initialization: once the adapter reports it
 * initialized, {@link AdEventForwarder} loads the request with the server parameters on the
 * owner's executor; a failure is logged under the adapter's name.
 */
public final class AdapterInitTask {
    public final AdapterInitializer owner;
    public final AdRequestParcel request;
    public final String params;
    /** The adapter as the mediation loader gives it: its client under its name. */
    public final ValueBundle adapter;

    public AdapterInitTask(AdapterInitializer owner, AdRequestParcel request, String params, ValueBundle adapter) {
        this.owner = owner;
        this.request = request;
        this.params = params;
        this.adapter = adapter;
    }
}
