/*
 * Creates a new NativeAdParser on every get() call from sixteen arguments, passed in the order the
 * parser's constructor lists them. Most arguments come from calling get() on an injected provider.
 * configProvider and requestProvider are instead cast to SessionSupplier and MediaConfigProvider
 * and read through their typed methods. The service bundle comes from the static
 * ServiceBundleModule, and the executor is the shared AdExecutors.defaultExecutor. Every provider
 * is queried again on each call, so whether parsers share parts depends on those providers.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;
import app.common.Preconditions;

public final class ServiceFactory3 implements Provider3 {
    public final Provider2 contextProvider;
    public final Provider2 settingsProvider;
    public final Provider2 adInfoProvider;
    public final Provider2 configProvider;
    public final Provider2 clientProvider;
    public final Provider2 flagProvider;
    public final Provider2 dataProvider;
    public final Provider2 requestProvider;
    public final Provider2 readerProvider;
    public final Provider2 signalProvider;
    public final Provider2 schedulerProvider;
    public final Provider2 connectionProvider;
    public final Provider2 fileProvider;
    public final Provider2 loggerProvider;
    public final Provider2 throttleProvider;
    public final Provider2 cacheProvider;

    public ServiceFactory3(Provider2 contextProvider, Provider2 settingsProvider, Provider2 adInfoProvider, Provider2 configProvider, Provider2 clientProvider, Provider2 flagProvider, Provider2 dataProvider, Provider2 requestProvider, Provider2 readerProvider, Provider2 signalProvider, Provider2 schedulerProvider, Provider2 connectionProvider, Provider2 fileProvider, Provider2 loggerProvider, Provider2 throttleProvider, Provider2 cacheProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.adInfoProvider = adInfoProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
        this.flagProvider = flagProvider;
        this.dataProvider = dataProvider;
        this.requestProvider = requestProvider;
        this.readerProvider = readerProvider;
        this.signalProvider = signalProvider;
        this.schedulerProvider = schedulerProvider;
        this.connectionProvider = connectionProvider;
        this.fileProvider = fileProvider;
        this.loggerProvider = loggerProvider;
        this.throttleProvider = throttleProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final NativeAdParser get() {
        Context context = (Context) this.contextProvider.get();
        AdSettings settings = (AdSettings) this.settingsProvider.get();
        CacheResult cache = (CacheResult) this.adInfoProvider.get();
        // configProvider must implement SessionSupplier, or this cast throws ClassCastException.
        VersionInfo version = ((SessionSupplier)this.configProvider).getTyped();
        // The bundle is taken from the static module rather than from an injected provider.
        AdServices.ServiceBundle holder = ServiceBundleModule.provideServiceBundle();
        AdFlags flags = (AdFlags) this.flagProvider.get();
        // The first read of this field runs AdExecutors' static initializer, which creates all of
        // its pools at once.
        ListeningExecutorService executor = AdExecutors.defaultExecutor;
        Preconditions.checkNotNullRef(executor);
        // requestProvider must implement MediaConfigProvider, and provide() is called on it
        // instead of get().
        MediaConfig config = ((MediaConfigProvider) this.requestProvider).provide();
        NativeAdLogger logger = (NativeAdLogger) this.readerProvider.get();
        RequestFactory factory = (RequestFactory) this.signalProvider.get();
        ScheduledExecutorService scheduler = (ScheduledExecutorService) this.schedulerProvider.get();
        // context2 is a CallContext, distinct from the Android Context above.
        CallContext context2 = (CallContext) this.connectionProvider.get();
        AdLibrary library = (AdLibrary) this.fileProvider.get();
        ClickSink sink = (ClickSink) this.loggerProvider.get();
        ClickTracker tracker = (ClickTracker) this.throttleProvider.get();
        AdStorage storage = (AdStorage) this.cacheProvider.get();
        return new NativeAdParser(context, settings, cache, version, holder, flags, executor, config, logger, factory, scheduler, context2, library, sink, tracker, storage);
    }
}
