/*
 * Runs the load of an initialized rewarded video adapter on an executor, passing the request and
 * server parameters through to the adapter's client.
 */
package app.ads;

import ads.client.AdRequestParcel;

/** Loads the request of an initialized rewarded video adapter (its client's loadWithRequest). */
public final class AdapterSetupRunnable implements Runnable {
    public final AdapterInitTask task;
    public final AdRequestParcel request;
    public final String params;
    public final ValueBundle adapter;

    public AdapterSetupRunnable(AdapterInitTask task, AdRequestParcel request, String params, ValueBundle adapter) {
        this.task = task;
        this.request = request;
        this.params = params;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // adapter.value must be an AdClientWrapper or the cast throws. Only JsonTypeException is
        // caught and logged with adapter.key, so any other exception escapes run.
        try {
            ((AdClientWrapper) adapter.value).loadWithRequest(request, params);
        } catch (JsonTypeException e) {
            AdLog.warn("Fail to load ad from adapter " + adapter.key, e);
        }
    }
}
