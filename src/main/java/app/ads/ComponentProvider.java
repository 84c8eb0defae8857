/*
 * Builds a new MobileAdsManager on each get call from twelve injected providers, re-fetching every
 * dependency each time. The context, app and scheduler providers are cast to ContextHolder,
 * SessionSupplier and SignalSupplier and read through their own accessors. The other nine are read
 * through get, and the result is cast. The casts, not the field names, show what each provider
 * must return; for example, clockSupplier supplies the FirebaseAnalyticsBridge and storageSupplier
 * the StartupTasks.
 */
package app.ads;

public final class ComponentProvider implements Provider3 {
    public final Provider2 appSupplier;
    public final Provider2 dataSupplier;
    public final Provider2 cacheSupplier;
    public final Provider2 contextSupplier;
    public final Provider2 settingsSupplier;
    public final Provider2 clockSupplier;
    public final Provider2 storageSupplier;
    public final Provider2 adSupplier;
    public final Provider2 configSupplier;
    public final Provider2 requestSupplier;
    public final Provider2 schedulerSupplier;
    public final Provider2 managerSupplier;

    public ComponentProvider(
            Provider2 contextSupplier,
            Provider2 appSupplier,
            Provider2 dataSupplier,
            Provider2 cacheSupplier,
            Provider2 managerSupplier,
            Provider2 settingsSupplier,
            Provider2 clockSupplier,
            Provider2 storageSupplier,
            Provider2 adSupplier,
            Provider2 configSupplier,
            Provider2 requestSupplier,
            Provider2 schedulerSupplier) {
        this.contextSupplier = contextSupplier;
        this.appSupplier = appSupplier;
        this.dataSupplier = dataSupplier;
        this.cacheSupplier = cacheSupplier;
        this.managerSupplier = managerSupplier;
        this.settingsSupplier = settingsSupplier;
        this.clockSupplier = clockSupplier;
        this.storageSupplier = storageSupplier;
        this.adSupplier = adSupplier;
        this.configSupplier = configSupplier;
        this.requestSupplier = requestSupplier;
        this.schedulerSupplier = schedulerSupplier;
    }

    @Override
    public final Object get() {
        // A provider of another type fails with ClassCastException here, when get runs, not when
        // this provider is constructed.
        return new MobileAdsManager(
                ((ContextHolder) this.contextSupplier).getContext(),
                ((SessionSupplier) this.appSupplier).getTyped(),
                (Context2) this.dataSupplier.get(),
                (MediationLoader) this.cacheSupplier.get(),
                (AdConfigManager) this.managerSupplier.get(),
                (AdapterInitializer) this.settingsSupplier.get(),
                (FirebaseAnalyticsBridge) this.clockSupplier.get(),
                (StartupTasks) this.storageSupplier.get(),
                (EventDispatcher) this.adSupplier.get(),
                (RewardedAdInitializer) this.configSupplier.get(),
                (CuiMonitor) this.requestSupplier.get(),
                ((SignalSupplier) this.schedulerSupplier).get());
    }
}
