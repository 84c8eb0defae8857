/*
 * Picks an AdScheduler on each get() call using a flag in AdServiceRegistry. When the flag is
 * true, the scheduler from schedulerImplProvider is wrapped with the executor service; otherwise
 * the default scheduler is returned.
 */
package app.ads;

import java.util.concurrent.ScheduledExecutorService;
import app.common.Preconditions;
import ads.client.AdServiceRegistry;

public final class SchedulerFactory implements Provider3 {
    public final Provider2 schedulerImplProvider;
    public final Provider2 defaultSchedulerProvider;
    public final Provider2 executorServiceProvider;

    public SchedulerFactory(Provider2 schedulerImplProvider, Provider2 defaultSchedulerProvider, Provider2 executorServiceProvider) {
        this.schedulerImplProvider = schedulerImplProvider;
        this.defaultSchedulerProvider = defaultSchedulerProvider;
        this.executorServiceProvider = executorServiceProvider;
    }

    @Override
    public final Object get() {
        // Both wrappers are created on every call, but only the branch taken below calls get() on
        // one of them.
        Provider2 schedulerImplLazy = DoubleCheck.provider(this.schedulerImplProvider);
        Provider2 defaultSchedulerLazy = DoubleCheck.provider(this.defaultSchedulerProvider);
        ScheduledExecutorService executorService = (ScheduledExecutorService) this.executorServiceProvider.get();
        Flag flag = Flags.WRAP_AD_SCHEDULER;
        AdScheduler scheduler;
        // The flag value is unboxed, so a null value from the registry throws
        // NullPointerException.
        if (((Boolean) AdServiceRegistry.getInstance().get(flag)).booleanValue()) {
            scheduler = new AdSchedulerImpl((AdScheduler) schedulerImplLazy.get(), executorService);
        } else {
            scheduler = (AdScheduler) defaultSchedulerLazy.get();
        }
        Preconditions.checkNotNullRef(scheduler);
        return scheduler;
    }
}
