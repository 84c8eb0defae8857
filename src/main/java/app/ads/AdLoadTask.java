package app.ads;

import ads.client.AdClickListener2;
import ads.client.AdRequestParcel;

import java.util.concurrent.Executor;

/**
 * Holds everything one ad load needs. Only the executor and signals are exposed through LoadTask.
 */
public final class AdLoadTask implements LoadTask {
    public final Executor executor;
    public final AdLoader loader;
    public final AdSignals signals;
    public final AdRequestParcel adRequest;
    public final String adUnitId;
    public final AdClickListener2 listener;
    public final AdClient client;

    /**
     * Stores every argument unchanged; nothing is validated or started here.
     */
    public AdLoadTask(AdClient client, AdLoader loader, AdRequestParcel adRequest, String adUnitId, Executor executor, AdClickListener2 listener, AdSignals signals) {
        this.client = client;
        this.loader = loader;
        this.adRequest = adRequest;
        this.adUnitId = adUnitId;
        this.executor = executor;
        this.listener = listener;
        this.signals = signals;
    }

    @Override
    public final Executor getExecutor() {
        return this.executor;
    }

    @Override
    public final AdSignals getSignals() {
        return this.signals;
    }
}
