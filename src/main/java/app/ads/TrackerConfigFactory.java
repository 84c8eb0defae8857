package app.ads;

import android.content.Context;

/**
 * Builds a new CsiActionsListener on each get, from its six providers in the order of the
 * listener's constructor: the context, the error code mapper, the log event factory, the adapter
 * info, the ad context and the event sink. SessionFactoryProvider and StreamFactory read the
 * result as the session's CSI listener.
 */
public final class TrackerConfigFactory implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 errorCodeMapperProvider;
    public final Provider2 logEventFactoryProvider;
    public final Provider2 adapterInfoProvider;
    public final Provider2 adContextProvider;
    public final Provider2 eventSinkProvider;

    public TrackerConfigFactory(Provider2 contextProvider, Provider2 errorCodeMapperProvider,
            Provider2 logEventFactoryProvider, Provider2 adapterInfoProvider, Provider2 adContextProvider,
            Provider2 eventSinkProvider) {
        this.contextProvider = contextProvider;
        this.errorCodeMapperProvider = errorCodeMapperProvider;
        this.logEventFactoryProvider = logEventFactoryProvider;
        this.adapterInfoProvider = adapterInfoProvider;
        this.adContextProvider = adContextProvider;
        this.eventSinkProvider = eventSinkProvider;
    }

    @Override
    public final Object get() {
        return new CsiActionsListener((Context) this.contextProvider.get(),
                (ErrorCodeMapper) this.errorCodeMapperProvider.get(),
                (LogEventFactory) this.logEventFactoryProvider.get(),
                (AdapterInfo) this.adapterInfoProvider.get(),
                (AdContext) this.adContextProvider.get(),
                (EventSink) this.eventSinkProvider.get());
    }
}
