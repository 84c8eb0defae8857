/*
 * Carries the inputs for one ad load in final public fields that the constructor sets once and
 * nothing reassigns.
 */
package app.ads;

import ads.client.AdClickListener2;
import ads.client.AdRequestParcel;

import java.util.concurrent.Executor;

/**
 * Holds everything one ad load needs. Only the executor and signals (the pool key) are exposed through QueuedRequest.
 */
public final class AdLoadTask implements QueuedRequest {
    public final Executor executor;
    public final TokenConfigPair loader;
    /**
     * Named signals but typed as the pool key, which getSignals returns unchanged.
     */
    public final PoolKey signals;
    public final AdRequestParcel adRequest;
    public final String adUnitId;
    public final AdClickListener2 listener;
    public final ComponentBuilderFactory client;

    /**
     * No argument is checked for null, so readers of the public fields get exactly what the caller
     * passed.
     */
    public AdLoadTask(ComponentBuilderFactory client, TokenConfigPair loader, AdRequestParcel adRequest, String adUnitId, Executor executor, AdClickListener2 listener, PoolKey signals) {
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
    public final PoolKey getSignals() {
        return this.signals;
    }
}
