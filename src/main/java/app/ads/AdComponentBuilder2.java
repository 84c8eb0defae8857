/*
 * Collects modules through chained setters, then builds an AdsComponent2 from them plus newly
 * created default modules. The app context module is fixed at construction. Config, storage and
 * tracking must be set before build, while the named value and flags are optional and passed
 * through as they are, possibly null. Each build call creates new instances of the default
 * modules.
 */
package app.ads;

import app.common.Preconditions;

public final class AdComponentBuilder2 implements ComponentBuilder {
    public AppSettings configModule;
    public TrackingSettings trackingModule;
    public SessionContext storageModule;
    public NamedValue networkModule;
    public final AppComponent7 appContextModule;
    public Flags adSize;

    public AdComponentBuilder2(AppComponent7 appContextModule, BuilderToken token) {
        this.appContextModule = appContextModule;
    }

    @Override
    public final ExtensionBase setNamedValue(NamedValue networkModule) {
        this.networkModule = networkModule;
        return this;
    }

    @Override
    public final ComponentBuilder configModule(AppSettings configModule) {
        this.configModule = configModule;
        return this;
    }

    @Override
    public final BaseComponent2 build() {
        // Only these three modules are checked; networkModule and adSize are not, so either may
        // reach the component as null.
        Preconditions.checkNotNull(configModule, AppSettings.class);
        Preconditions.checkNotNull(storageModule, SessionContext.class);
        Preconditions.checkNotNull(trackingModule, TrackingSettings.class);
        return new AdsComponent2(appContextModule, new UtilityModule(), new IoModule(), new Constants4(),
                new SetModule(), configModule, storageModule, new MeasurementModule(), trackingModule,
                null, adSize, networkModule, null);
    }

    @Override
    public final ExtensionBase setFlags(Flags flags) {
        // Kept in adSize, which build hands to the component.
        this.adSize = flags;
        return this;
    }

    @Override
    public final ComponentBuilder trackingModule(TrackingSettings trackingSettings) {
        this.trackingModule = trackingSettings;
        return this;
    }

    @Override
    public final ComponentBuilder storageModule(SessionContext sessionContext) {
        this.storageModule = sessionContext;
        return this;
    }
}
