package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class CoordinatorFactory implements Provider3 {
    public final Provider2 dbProvider;
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;
    public final Provider2 settingsProvider;
    public final Provider2 configProvider;
    public final Provider2 loggerProvider;

    public CoordinatorFactory(Provider2 provider2, Provider2 provider22, Provider2 provider23, Provider2 provider24, Provider2 provider25, Provider2 provider26) {
        this.dbProvider = provider2;
        this.contextProvider = provider22;
        this.executorProvider = provider23;
        this.settingsProvider = provider24;
        this.configProvider = provider25;
        this.loggerProvider = provider26;
    }

    @Override
    public final Coordinator get() {
        // configProvider must itself be a DaProviderHolder. Its getMediaConfig() is called directly
        // instead of get(), so any other Provider2 throws ClassCastException. Each call builds a
        // new Coordinator.
        return new Coordinator((AdDatabase) this.dbProvider.get(), (Context) this.contextProvider.get(), (Executor) this.executorProvider.get(), (RequestFactory) this.settingsProvider.get(), ((DaProviderHolder) this.configProvider).getMediaConfig(), (EventLogger) this.loggerProvider.get());
    }
}
