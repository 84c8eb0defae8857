/*
 * Builds a new AdTaskWorker on each get call. It combines the context, the blocking executor,
 * storage, settings, the queue and the monitor from its providers with the shared
 * AdExecutors.defaultExecutor, fresh WorkerStats and WorkerListener objects, and a null last
 * argument.
 */
package app.ads;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class WorkerFactory implements Provider3 {

    public final Provider2 configSupplier;
    public final Provider2 contextSupplier;
    public final Provider2 cacheSupplier;
    public final Provider2 dataSupplier;
    public final Provider2 executorSupplier;
    public final Provider2 storageSupplier;
    public final Provider2 queueSupplier;
    public final Provider2 threadSupplier;
    public final Provider2 idSupplier;

    public WorkerFactory(
            Provider2 contextSupplier,
            Provider2 executorSupplier,
            Provider2 threadSupplier,
            Provider2 cacheSupplier,
            Provider2 storageSupplier,
            Provider2 configSupplier,
            Provider2 queueSupplier,
            Provider2 idSupplier,
            Provider2 dataSupplier) {
        this.contextSupplier = contextSupplier;
        this.executorSupplier = executorSupplier;
        this.threadSupplier = threadSupplier;
        this.cacheSupplier = cacheSupplier;
        this.storageSupplier = storageSupplier;
        this.configSupplier = configSupplier;
        this.queueSupplier = queueSupplier;
        this.idSupplier = idSupplier;
        this.dataSupplier = dataSupplier;
    }

    @Override
    public final Object get() {
        Context context = ((ContextHolder) this.contextSupplier).getContext();
        Executor blockingExecutor = (Executor) this.executorSupplier.get();
        ListeningExecutorService nonBlockingExecutor = AdExecutors.defaultExecutor;
        // The shared default executor is checked here, before the worker is constructed.
        Checks.checkNotNull(nonBlockingExecutor);
        // Each worker gets its own stats and listener objects. A provider of another type fails
        // here with ClassCastException.
        return new AdTaskWorker(
                context,
                blockingExecutor,
                nonBlockingExecutor,
                new WorkerStats(),
                ((StorageProvider) this.storageSupplier).getStorage(),
                ((SettingsProvider) this.configSupplier).getSettings(),
                (ArrayDeque) this.queueSupplier.get(),
                new WorkerListener(),
                (CuiMonitor) this.dataSupplier.get(),
                null);
    }
}
