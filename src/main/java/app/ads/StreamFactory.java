/*
 * Provider that builds a new Session on each get. It pairs the default executor with either the
 * actions reporter or the CSI listener, depending on a feature flag read at call time.
 */
package app.ads;

import ads.client.AdServiceRegistry;

public final class StreamFactory implements ValueProvider {
    public final BoundProvider csiListenerProvider;
    public final BoundProvider secondaryProvider;
    public final BoundProvider reporterProvider;

    public StreamFactory(BoundProvider csiListenerProvider, BoundProvider secondaryProvider, BoundProvider reporterProvider) {
        this.csiListenerProvider = csiListenerProvider;
        this.secondaryProvider = secondaryProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public final Object get() {
        // Both the CSI listener and the reporter are fetched before the flag is read, so both
        // providers run on every call even though one result is discarded.
        CsiActionsListener csiActionsListener = (CsiActionsListener) this.csiListenerProvider.get();
        BackgroundExecutor executor = AdExecutors.defaultExecutor;
        // A missing default executor fails here, before either Session is built.
        ProviderChecks.checkNotNull(executor);
        ActionsReporter reporter = (ActionsReporter) this.reporterProvider.get();
        Flag flag = FeatureFlags.trackFlag;
        // The flag is read on every call, so later calls follow its current value.
        return ((Boolean) AdServiceRegistry.getInstance().get(flag)).booleanValue()
                ? new Session(reporter, executor)
                : new Session(csiActionsListener, executor);
    }
}
