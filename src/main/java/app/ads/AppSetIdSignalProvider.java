/*
 * Produces an app-set-id signal as a future. When two registry flags are both on, it asks a client
 * built from the logger's context and maps the reply on the given executor. A flag can add a
 * timeout run on the scheduler, and any exception is reported through the logger. Otherwise it
 * returns the placeholder result at once.
 */
package app.ads;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import ads.client.AdServiceRegistry;

public final class AppSetIdSignalProvider implements SignalProvider {
    public final AppState logger;
    public final String appId;
    public final TimeSource timeSource;
    public final ScheduledExecutorService scheduler;
    public final ListeningExecutorService executor;

    public AppSetIdSignalProvider(String packageName, TimeSource timeSource, AppState logger, ScheduledExecutorService scheduler, ListeningExecutorService executor, byte[] unused) {
        this.appId = packageName;
        this.timeSource = timeSource;
        this.logger = logger;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override // SignalProvider
    public ListenableFuture collectSignals() {
        // Both flags are read from the registry on every call, so turning either off affects the
        // next collection without rebuilding the provider.
        if (((Boolean)AdServiceRegistry.getInstance().get(AdFlags.APP_SET_ID_SIGNAL_ENABLED)).booleanValue() && ((Boolean)AdServiceRegistry.getInstance().get(AdFlags.APP_SET_ID_GMSCORE_ENABLED)).booleanValue()) {
            ListenableFuture future = FutureUtil.transform(ClientFactory2.create(AppSetIdHolder.getAppSetIdClient(this.logger.getContext())), AppSetIdMapper.INSTANCE, this.executor);
            if ((Boolean) AdIdFlags.timeoutEnabled.get()) {
                // The wait is bounded in milliseconds taken from a flag, and the timer runs on the
                // scheduler, not on the mapping executor.
                future = FutureUtil.withTimeout(future, ((Long) AdIdFlags.timeoutMillis.get()).longValue(), TimeUnit.MILLISECONDS, this.scheduler);
            }
            // The failure path returns the same AppSetIdInfo(null, -1) as the disabled path, so
            // callers see one placeholder for both cases.
            return FutureUtil.catching(future, Exception.class, (ExceptionMapper<Exception, AppSetIdInfo>) throwable -> {
                logger.reportThrowable(throwable, "AppSetIdInfoGmscoreSignal");
                return new AppSetIdInfo(null, -1);
            }, this.executor);
        }
        return FutureUtil.immediateFuture(new AppSetIdInfo(null, -1));
    }

    @Override // SignalProvider
    public int getSignalType() {
        return 43;
    }
}
