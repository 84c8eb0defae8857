/*
 * Builds a new AdapterInitializer each time get is called. Every call asks each of the ten
 * providers once and casts its value to the matching parameter type. Nothing is cached, so
 * repeated calls give separate initializers and call the providers again.
 */
package app.ads;

import android.content.Context;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Factory that provides a new {@link AdapterInitializer} from its ten providers, in its constructor's order. */
public final class NotificationProviderFactory implements Provider3 {
    public final Provider2 uiExecutorProvider;
    public final Provider2 contextProvider;
    public final Provider2 weakReferenceProvider;
    public final Provider2 backgroundExecutorProvider;
    /**
     * context2Provider must yield a Context2, which is a different type from the android Context
     * that contextProvider gives.
     */
    public final Provider2 context2Provider;
    public final Provider2 scheduledExecutorServiceProvider;
    public final Provider2 eventLoggerProvider;
    public final Provider2 versionInfoProvider;
    public final Provider2 initSignalsProvider;
    public final Provider2 cuiMonitorProvider;

    /**
     * The providers are stored as given, with no null checks, so a null provider fails only when
     * get calls it.
     */
    public NotificationProviderFactory(
            Provider2 uiExecutorProvider,
            Provider2 contextProvider,
            Provider2 weakReferenceProvider,
            Provider2 backgroundExecutorProvider,
            Provider2 context2Provider,
            Provider2 scheduledExecutorServiceProvider,
            Provider2 eventLoggerProvider,
            Provider2 versionInfoProvider,
            Provider2 initSignalsProvider,
            Provider2 cuiMonitorProvider) {
        this.uiExecutorProvider = uiExecutorProvider;
        this.contextProvider = contextProvider;
        this.weakReferenceProvider = weakReferenceProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.context2Provider = context2Provider;
        this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.initSignalsProvider = initSignalsProvider;
        this.cuiMonitorProvider = cuiMonitorProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so the providers are called in this order. A
        // value of the wrong type ends get with a ClassCastException before any initializer is
        // built, while a null value passes the cast unchanged.
        return new AdapterInitializer(
                (Executor) uiExecutorProvider.get(),
                (Context) contextProvider.get(),
                (WeakReference) weakReferenceProvider.get(),
                (Executor) backgroundExecutorProvider.get(),
                (Context2) context2Provider.get(),
                (ScheduledExecutorService) scheduledExecutorServiceProvider.get(),
                (EventLogger) eventLoggerProvider.get(),
                (VersionInfo) versionInfoProvider.get(),
                (InitSignals) initSignalsProvider.get(),
                (CuiMonitor) cuiMonitorProvider.get());
    }
}
