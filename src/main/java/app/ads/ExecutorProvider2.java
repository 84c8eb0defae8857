package app.ads;

import java.util.concurrent.Executor;

/**
 * Builds a new ActiveViewUnitHandler on each get, from the executor, the active-view tracker and
 * the view visibility tracker that the component hands in, in that order.
 */
public final class ExecutorProvider2 implements Provider3 {
    public final Provider2 executorProvider;
    public final Provider2 activeViewTrackerProvider;
    public final Provider2 viewTrackerProvider;

    public ExecutorProvider2(Provider2 executorProvider, Provider2 activeViewTrackerProvider, Provider2 viewTrackerProvider) {
        this.executorProvider = executorProvider;
        this.activeViewTrackerProvider = activeViewTrackerProvider;
        this.viewTrackerProvider = viewTrackerProvider;
    }

    @Override
    public final Object get() {
        return new ActiveViewUnitHandler((Executor) this.executorProvider.get(),
                (ActiveViewTracker) this.activeViewTrackerProvider.get(),
                (ViewVisibilityTracker) this.viewTrackerProvider.get());
    }
}
