/*
 * Collects an AppSettings, a SessionContext, Flags and a NamedValue through chained setters, then
 * turns them into an AppComponent4 on build. Each build also creates fresh TimeSource,
 * IdGenerator, Constants4, SetModule and ThreadHelper instances.
 */
package app.ads;

import app.common.Preconditions;

public final class AdComponentBuilder implements LoaderComponent {
    public final AppComponent7 module;
    public Flags adSize;
    public SessionContext requestComponent;
    public AppSettings appComponent;
    public NamedValue requestModule;

    public AdComponentBuilder(AppComponent7 module, ModuleFactory component) {
        this.module = module;
    }

    /**
     * Fails through Preconditions if the settings or the session context was never set. Flags and
     * NamedValue are optional and are passed on as null when unset.
     */
    @Override
    public Object build() {
        Preconditions.checkNotNull(appComponent, AppSettings.class);
        Preconditions.checkNotNull(requestComponent, SessionContext.class);
        return new AppComponent4(module, new TimeSource(), new IdGenerator(), new Constants4(), new SetModule(), appComponent, requestComponent, new ThreadHelper(), null, adSize, requestModule, null);
    }

    @Override
    public LoaderComponent setAppComponent(AppSettings appComponent) {
        this.appComponent = appComponent;
        return this;
    }

    @Override
    public ExtensionBase setFlags(Flags adSize) {
        this.adSize = adSize;
        return this;
    }

    @Override
    public ExtensionBase setNamedValue(NamedValue requestModule) {
        this.requestModule = requestModule;
        return this;
    }

    @Override
    public LoaderComponent setRequestComponent(SessionContext requestComponent) {
        this.requestComponent = requestComponent;
        return this;
    }
}
