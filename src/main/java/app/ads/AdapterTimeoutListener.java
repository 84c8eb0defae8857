package app.ads;

/**
 * Runs when an adapter's timed initialization future finishes, and has the initializer record a
 * timeout for that adapter unless its initialization already completed.
 */
public final class AdapterTimeoutListener implements Runnable {
    public final AdapterInitializer initializer;
    public final Object lock;
    public final DelegatingFuture signalAggregator;
    public final String adapterName;
    public final long adapterStart;
    public final Request adapterBuilder;

    public AdapterTimeoutListener(AdapterInitializer initializer, Object lock, DelegatingFuture signalAggregator,
                                  String adapterName, long adapterStart, Request adapterBuilder) {
        this.initializer = initializer;
        this.lock = lock;
        this.signalAggregator = signalAggregator;
        this.adapterName = adapterName;
        this.adapterStart = adapterStart;
        this.adapterBuilder = adapterBuilder;
    }

    @Override
    public final void run() {
        this.initializer.onAdapterTimeout(this.lock, this.signalAggregator, this.adapterName, this.adapterStart,
                this.adapterBuilder);
    }
}
