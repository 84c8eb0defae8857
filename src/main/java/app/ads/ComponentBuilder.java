/*
 * Gathers a parent AppComponent7 and up to six inputs through chained setters, then build() checks
 * the four required ones and assembles an AppComponent8 with newly created module instances.
 * Setters can be called in any order and repeated, and the last value stored wins. flags and
 * namedValue are optional and reach AppComponent8 as null when never set.
 */
package app.ads;

import app.common.Preconditions;

/**
 * Collects inputs for an AppComponent8. Every setter returns this builder for chaining.
 */
public final class ComponentBuilder implements RequestBuilder6 {
    public final AppComponent7 appComponent;
    public AppSettings appSettings;
    public Schedule schedule;
    public StreamHolder streamHolder;
    public SessionContext sessionContext;
    public Flags flags;
    public NamedValue namedValue;

    /**
     * The marker argument is ignored; only the parent component is stored.
     */
    public ComponentBuilder(AppComponent7 appComponent, ComponentBuilderMarker marker) {
        this.appComponent = appComponent;
    }

    @Override
    public final RequestBuilder6 setSchedule(Schedule schedule) {
        this.schedule = schedule;
        return this;
    }

    @Override
    public final ExtensionBase setFlags(Flags flags) {
        this.flags = flags;
        return this;
    }

    @Override
    public final ExtensionBase setNamedValue(NamedValue namedValue) {
        this.namedValue = namedValue;
        return this;
    }

    @Override
    public final RequestBuilder6 setLocation(SessionContext value) {
        sessionContext = value;
        return this;
    }

    @Override
    public final ProviderBase build() {
        // Preconditions rejects a build where appSettings, sessionContext, streamHolder or
        // schedule was never set, and it does so before any module is created.
        Preconditions.checkNotNull(appSettings, AppSettings.class);
        Preconditions.checkNotNull(sessionContext, SessionContext.class);
        Preconditions.checkNotNull(streamHolder, StreamHolder.class);
        Preconditions.checkNotNull(schedule, Schedule.class);
        // Each build call creates its own CoreModule, RuntimeModule, ConstantsModule, SetModule
        // and UtilityModule, so two builds share no module objects; two argument slots are always
        // null.
        return new AppComponent8(appComponent, schedule, streamHolder, new CoreModule(), new RuntimeModule(), new ConstantsModule(), new SetModule(), appSettings, sessionContext, new UtilityModule(), null, flags, namedValue, null);
    }

    @Override
    public final RequestBuilder6 setPriority(AppSettings priority) {
        // The value passed here as priority is the one build() checks and forwards as appSettings.
        appSettings = priority;
        return this;
    }

    @Override
    public final RequestBuilder6 setListener(StreamHolder listener) {
        streamHolder = listener;
        return this;
    }
}
