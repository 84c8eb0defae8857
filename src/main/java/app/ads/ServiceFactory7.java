/*
 * Provider that builds a new ServiceContainer on each get. It pulls the context and nine more
 * components from its providers and adds the shared default executor. Providers are read in a
 * fixed order, and each result is cast to the type the container's constructor expects, so a
 * provider of the wrong type fails with ClassCastException.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;
import app.common.Preconditions;

public final class ServiceFactory7 implements Provider3 {
    public final Provider2 protoProvider;
    public final Provider2 secProvider;
    public final Provider2 storageProvider;
    public final Provider2 bridgeProvider;
    public final Provider2 config2Provider;
    public final Provider2 cacheProvider;
    public final Provider2 schedulerProvider;
    public final Provider2 sessionProvider;
    public final Provider2 loggerProvider;
    public final Provider2 configProvider;
    public final Provider2 frameworkProvider;

    public ServiceFactory7(Provider2 provider2, Provider2 provider22, Provider2 provider23, Provider2 provider24, Provider2 provider25, Provider2 provider26, Provider2 provider27, Provider2 provider28, Provider2 provider29, Provider2 provider210, Provider2 provider211) {
        this.protoProvider = provider2;
        this.secProvider = provider22;
        this.storageProvider = provider23;
        this.bridgeProvider = provider24;
        this.config2Provider = provider25;
        this.cacheProvider = provider26;
        this.schedulerProvider = provider27;
        this.sessionProvider = provider28;
        this.loggerProvider = provider29;
        this.configProvider = provider210;
        this.frameworkProvider = provider211;
    }

    @Override
    public final ServiceContainer get() {
        // protoProvider must be a ContextHolder; its context is read directly, not through get.
        Context context = ((ContextHolder) this.protoProvider).getContext();
        // Field names do not match what they supply: storageProvider gives the EngineComponent,
        // bridgeProvider the ObserverAdapter, config2Provider the SessionComponent, cacheProvider
        // the ClickSink and schedulerProvider the CacheComponent.
        SessionKeyFetcher sessionKeyFetcher = (SessionKeyFetcher) this.secProvider.get();
        EngineComponent engineComponent = (EngineComponent) this.storageProvider.get();
        ObserverAdapter observerAdapter = (ObserverAdapter) this.bridgeProvider.get();
        SessionComponent sessionComponent = (SessionComponent) this.config2Provider.get();
        ClickSink clickSink = (ClickSink) this.cacheProvider.get();
        CacheComponent cacheComponent = (CacheComponent) this.schedulerProvider.get();
        // The listening executor is the static AdExecutors.defaultExecutor, not a provider value,
        // and checkNotNullRef guards it.
        ListeningExecutorService listeningExecutorService = AdExecutors.defaultExecutor;
        Preconditions.checkNotNullRef(listeningExecutorService);
        // loggerProvider supplies the scheduled executor, configProvider the LoggerComponent and
        // frameworkProvider the ClockComponent.
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.loggerProvider.get();
        LoggerComponent loggerComponent = (LoggerComponent) this.configProvider.get();
        return new ServiceContainer(context, sessionKeyFetcher, engineComponent, observerAdapter, sessionComponent, clickSink, cacheComponent, listeningExecutorService, scheduledExecutorService, loggerComponent, (ClockComponent) this.frameworkProvider.get());
    }
}
