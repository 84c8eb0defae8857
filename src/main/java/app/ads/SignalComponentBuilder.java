/*
 * Collects the parts of an AdsComponent through fluent setters that return this. build then checks
 * the two required parts and creates the component with fresh module instances.
 */
package app.ads;

import app.common.Preconditions;

/**
 * Component builder that checks its required parts before building.
 */
public final class SignalComponentBuilder implements SignalComponent {
    public final AppComponent7 parent;
    public AppSettings module;
    public SessionContext dependency;
    public Flags requestInfo;
    public NamedValue adConfig;

    public SignalComponentBuilder(final AppComponent7 parent, final AdsConstants constants) {
        this.parent = parent;
    }

    @Override
    public final ExtensionBase setFlags(final Flags requestInfo) {
        this.requestInfo = requestInfo;
        return this;
    }

    @Override
    public final SignalComponent setDependency(final SessionContext dependency) {
        this.dependency = dependency;
        return this;
    }

    @Override
    public final BaseSource build() {
        // Only module and dependency are required; requestInfo and adConfig may stay null and are
        // passed through. Calling build before setModule and setDependency fails these checks.
        Preconditions.checkNotNull(this.module, AppSettings.class);
        Preconditions.checkNotNull(this.dependency, SessionContext.class);
        // Each build call creates new EventModule, RequestModule, Constants4, SignalsModule and
        // ReportingModule objects.
        return new AdsComponent(this.parent, new EventModule(), new RequestModule(), new Constants4(), new SignalsModule(), this.module, this.dependency, new ReportingModule(), null, this.requestInfo, this.adConfig, null);
    }

    @Override
    public final ExtensionBase setNamedValue(final NamedValue adConfig) {
        this.adConfig = adConfig;
        return this;
    }

    @Override
    public final SignalComponent setModule(AppSettings module) {
        this.module = module;
        return this;
    }

}  // END CLASS
