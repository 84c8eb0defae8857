/*
 * Builds AppSetIdSignalProvider instances, either directly from explicit values through create or
 * from injected providers through get. get reads the app id string, the AppState and the scheduled
 * executor from their providers. It also creates a new PlaceholderC3 and uses the shared default
 * executor rather than one from a provider.
 */
package app.ads;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledTaskProvider implements Provider3 {
    public final Provider2 executorProvider;
    public final Provider2 callbackProvider;
    public final Provider2 stringProvider;
    public final Provider2 serviceProvider;
    public final Provider2 clockProvider;

    /**
     * Parameter order differs from field order. The first argument supplies the app id string, and
     * the third, stored as executorProvider, supplies the AppState.
     */
    public ScheduledTaskProvider(Provider2 stringProvider,
            Provider2 callbackProvider,
            Provider2 executorProvider,
            Provider2 serviceProvider,
            Provider2 clockProvider) {
        this.executorProvider = executorProvider;
        this.callbackProvider = callbackProvider;
        this.stringProvider = stringProvider;
        this.serviceProvider = serviceProvider;
        this.clockProvider = clockProvider;
    }

    public static AppSetIdSignalProvider create(String str,
            PlaceholderC3 placeholderC3,
            AppState appState,
            ScheduledExecutorService scheduledExecutorService,
            ListeningExecutorService listeningExecutor) {
        return new AppSetIdSignalProvider(
                str,
                placeholderC3,
                appState,
                scheduledExecutorService,
                listeningExecutor,
                null);
    }

    @Override
    public final Object get() {
        String appId =
                ((StringSupplierAdapter) this.stringProvider).getString();
        PlaceholderC3 placeholderC3 = new PlaceholderC3();
        // executorProvider must yield an AppState; any other type fails here with a
        // ClassCastException.
        AppState appState = (AppState) this.executorProvider.get();
        ScheduledExecutorService scheduler =
                (ScheduledExecutorService) this.serviceProvider.get();
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        // The shared executor is checked for null before it is passed to the new provider.
        Checks.checkNotNull(executor);
        // Each call builds a new AppSetIdSignalProvider with a new PlaceholderC3, so instances do
        // not share that object.
        return new AppSetIdSignalProvider(
                appId,
                placeholderC3,
                appState,
                scheduler,
                executor,
                null);
    }
}
