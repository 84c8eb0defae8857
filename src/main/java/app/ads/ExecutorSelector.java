/*
 * Chooses an executor from two feature flags read from the registry. The active-view flag is
 * checked first, then the default flag. If both are false, the lightweight executor is returned.
 */
package app.ads;

import ads.client.AdServiceRegistry;

public final class ExecutorSelector {
    public static ListeningExecutorService selectExecutor() {
        Flag flag = FeatureFlags3.ACTIVE_VIEW_EXECUTOR_FLAG;
        if (((Boolean) AdServiceRegistry.getInstance().get(flag)).booleanValue()) {
            return AdExecutors.activeViewExecutor;
        }
        Flag flag2 = FeatureFlags3.DEFAULT_EXECUTOR_FLAG;
        if (((Boolean) AdServiceRegistry.getInstance().get(flag2)).booleanValue()) {
            return AdExecutors.defaultExecutor;
        }
        return AdExecutors.lightweightExecutor;
    }
}
