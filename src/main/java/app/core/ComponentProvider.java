package app.core;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Builds a fresh Component on each get(), reading every dependency at that moment.
 */
public final class ComponentProvider implements Factory<Component> {

    /**
     * Field order differs from constructor order, so match fields by name when editing.
     */
    public final Provider<MessageDispatcher> eventBridgeProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<ParcelCreator> parcelCreatorProvider;
    public final Provider<OtaService> otaServiceProvider;
    public final Provider<Config2> configProvider;
    public final Provider<TaskSource> taskProvider;
    public final Provider<TaskRunner> taskRunnerProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<Handler> uiHandlerProvider;

    public ComponentProvider(Provider<Application> applicationProvider, Provider<OtaService> otaServiceProvider, Provider<Handler> uiHandlerProvider, Provider<Executor> executorProvider, Provider<ParcelCreator> parcelCreatorProvider, Provider<Config2> configProvider, Provider<TaskSource> taskProvider, Provider<TaskRunner> taskRunnerProvider, Provider<MessageDispatcher> eventBridgeProvider) {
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
        Application application = this.applicationProvider.get();
        OtaService otaService = this.otaServiceProvider.get();
        // Handler and executor are taken from the shared static instances, not from their providers.
        Handler handler = Threads.handler;
        // Checked before construction, so a missing shared handler shows up here and not inside
        // Component.
        EventHandlerInterface.checkNotNull(handler);
        Executor executor = Threads.executor;
        EventHandlerInterface.checkNotNull(executor);
        // Component takes its arguments in the same order as this class's constructor. The
        // remaining providers are called in argument order, after the shared instances are
        // checked.
        return new Component(application, otaService, handler, executor, this.parcelCreatorProvider.get(), this.configProvider.get(), this.taskProvider.get(), this.taskRunnerProvider.get(), this.eventBridgeProvider.get());
    }
}
