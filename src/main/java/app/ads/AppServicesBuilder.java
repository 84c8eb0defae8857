package app.ads;

import app.common.Preconditions;

/**
 * Builds the app component (AppComponent7) that AppServices.initialize starts: the context info and
 * the request-factory holder are required; the modules it is also built with carry no state and
 * are made fresh on each build.
 */
public final class AppServicesBuilder {
    public ContextInfo contextInfo;
    public RequestFactoryHolder requestFactory;

    /** The token is not kept; callers pass null. */
    public AppServicesBuilder(BuilderToken token) {
    }

    public final AppServicesBuilder setContextInfo(ContextInfo contextInfo) {
        this.contextInfo = contextInfo;
        return this;
    }

    public final AppServicesBuilder setRequestFactory(RequestFactoryHolder requestFactory) {
        this.requestFactory = requestFactory;
        return this;
    }

    public final AppComponent7 build() {
        Preconditions.checkNotNull(contextInfo, ContextInfo.class);
        Preconditions.checkNotNull(requestFactory, RequestFactoryHolder.class);
        return new AppComponent7(contextInfo, requestFactory, new AnalyticsModule(), new ReservedHolderB(),
                new EmptyHolder2(), new NoOpHolder());
    }
}
