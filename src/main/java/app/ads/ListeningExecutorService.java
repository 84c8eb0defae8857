package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Executor whose submissions return ListenableFuture handles.
 */
public interface ListeningExecutorService extends ExecutorService {
    // Submits a runnable task.
    ListenableFuture submitRunnable(Runnable runnable);

    // Submits a callable task and returns a handle to its eventual result.
    ListenableFuture submitCallable(Callable callable);
}
