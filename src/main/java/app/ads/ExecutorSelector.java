package app.ads;

public final class ExecutorSelector {
    public static Key selectExecutor() {
        Flag flag = FeatureFlags3.ACTIVE_VIEW_EXECUTOR_FLAG;
        if (((Boolean) AdsApiTypes.AdServiceRegistry.getFlagRegistry().getFlagValue(flag)).booleanValue()) {
            return AdExecutors.activeViewExecutor;
        }
        Flag flag2 = FeatureFlags3.DEFAULT_EXECUTOR_FLAG;
        if (((Boolean) AdsApiTypes.AdServiceRegistry.getFlagRegistry().getFlagValue(flag2)).booleanValue()) {
            return AdExecutors.defaultExecutor;
        }
        return AdExecutors.lightweightExecutor;
    }
}
