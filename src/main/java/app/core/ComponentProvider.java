/*
 * Builds a new Component on each get call from the stored providers plus the shared static Threads
 * handler and executor. The constructor only stores providers, so every dependency is resolved
 * when get runs. A second get resolves them all again and builds a second Component. The argument
 * order in get must line up with the Component constructor's parameters.
 */
package app.core;

import app.ads.Checks;
import app.ads.Provider2;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class ComponentProvider implements Provider2<Component> {

    public final Provider2<MessageDispatcher> eventBridgeProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<ParcelCreator> parcelCreatorProvider;
    public final Provider2<OtaService> otaServiceProvider;
    public final Provider2<Config2> configProvider;
    public final Provider2<TaskSource> taskProvider;
    public final Provider2<TaskRunner> taskRunnerProvider;
    public final Provider2<Application> applicationProvider;
    public final Provider2<Handler> uiHandlerProvider;

    /**
     * Parameters arrive in a different order from the field declarations. Assignment is by name,
     * so reordering them here only matters to callers.
     */
    public ComponentProvider(Provider2<Application> applicationProvider, Provider2<OtaService> otaServiceProvider, Provider2<Handler> uiHandlerProvider, Provider2<Executor> executorProvider, Provider2<ParcelCreator> parcelCreatorProvider, Provider2<Config2> configProvider, Provider2<TaskSource> taskProvider, Provider2<TaskRunner> taskRunnerProvider, Provider2<MessageDispatcher> eventBridgeProvider) {
        this.applicationProvider = applicationProvider;
        this.otaServiceProvider = otaServiceProvider;
        this.uiHandlerProvider = uiHandlerProvider;
        this.executorProvider = executorProvider;
        this.parcelCreatorProvider = parcelCreatorProvider;
        this.configProvider = configProvider;
        this.taskProvider = taskProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.eventBridgeProvider = eventBridgeProvider;
    }

    @Override
    public final Component get() {
        // The application and OTA service providers are resolved before the static Threads fields
        // are checked. Their side effects happen even when a later check rejects a null field.
        Application application = this.applicationProvider.get();
        OtaService otaService = this.otaServiceProvider.get();
        // Handler and executor are taken from the shared static instances, not from their providers.
        Handler handler = Threads.handler;
        Checks.checkNotNull(handler);
        Executor executor = Threads.executor;
        Checks.checkNotNull(executor);
        // Java evaluates arguments left to right. The parcel creator, config, task, task runner
        // and dispatcher providers are therefore called in that order, after the handler and
        // executor checks.
        return new Component(application, otaService, handler, executor, this.parcelCreatorProvider.get(), this.configProvider.get(), this.taskProvider.get(), this.taskRunnerProvider.get(), this.eventBridgeProvider.get());
    }
}
