/*
 * Builds a new AdScheduler on each get() call from a context, the app state, a scheduled executor
 * and the shared static AdExecutors.defaultExecutor. The context is read through
 * ContextHolder.getContext(), so contextProvider must be a ContextHolder, while the other two
 * providers are read through get().
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;
import app.common.Preconditions;

public final class AdSchedulerFactory implements Provider3 {

    public final Provider2 contextProvider;
    public final Provider2 configProvider;
    public final Provider2 executorProvider;
    public final Provider2 clockProvider;

    public AdSchedulerFactory(Provider2 contextProvider, Provider2 configProvider, Provider2 executorProvider, Provider2 clockProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder) this.contextProvider).getContext();
        AppState appSettings = (AppState) this.configProvider.get();
        ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) this.executorProvider.get();
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        // The default executor comes from a static field, not from a provider, so a null there
        // fails at this point instead of reaching the AdScheduler constructor.
        Preconditions.checkNotNullRef(executor);
        return new AdScheduler(context, appSettings, scheduledExecutor, executor);
    }
}
