/*
 * Adapts any Executor into an executor service whose submit calls return ListenableFutures.
 * newTaskFor wraps each task in a TaskFuture, AbstractExecutorService hands that task to execute,
 * and execute passes it to the delegate. The local shutdown flag serves plain executors, while an
 * ExecutorService delegate answers shutdown and termination queries itself.
 */
package app.ads;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs its tasks on the given executor and hands out a {@link ListenableFuture} for each. Shutting
 * it down shuts down an executor service it wraps; a plain executor only stops taking tasks.
 */
public final class ListeningExecutorAdapter extends AbstractExecutorService implements ListeningExecutorService {
    private final Executor delegate;
    /**
     * Volatile so a shutdown on one thread is seen by execute on others; it is read only when the
     * delegate is not an ExecutorService.
     */
    private volatile boolean shutdown;

    public ListeningExecutorAdapter(Executor delegate, BuilderToken token) {
        this.delegate = delegate;
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return new TaskFuture(callable);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return new TaskFuture(Executors.callable(runnable, value));
    }

    @Override
    public ListenableFuture submitRunnable(Runnable runnable) {
        // The cast relies on submit creating its task through newTaskFor above.
        return (ListenableFuture) submit(runnable);
    }

    @Override
    public ListenableFuture submitCallable(Callable callable) {
        return (ListenableFuture) submit(callable);
    }

    @Override
    public void execute(Runnable command) {
        // An ExecutorService delegate is left to reject work itself after shutdown; a plain
        // executor cannot, so the flag is checked here.
        if (shutdown && !(delegate instanceof ExecutorService)) {
            throw new RejectedExecutionException("Executor has been shut down");
        }
        delegate.execute(command);
    }

    @Override
    public void shutdown() {
        shutdown = true;
        if (delegate instanceof ExecutorService) {
            ((ExecutorService) delegate).shutdown();
        }
    }

    @Override
    public List<Runnable> shutdownNow() {
        shutdown = true;
        return delegate instanceof ExecutorService ? ((ExecutorService) delegate).shutdownNow() : java.util.Collections.emptyList();
    }

    @Override
    public boolean isShutdown() {
        return delegate instanceof ExecutorService ? ((ExecutorService) delegate).isShutdown() : shutdown;
    }

    @Override
    public boolean isTerminated() {
        return delegate instanceof ExecutorService ? ((ExecutorService) delegate).isTerminated() : shutdown;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // A plain executor has nothing to wait for, so this returns the flag at once without using
        // the timeout.
        return delegate instanceof ExecutorService ? ((ExecutorService) delegate).awaitTermination(timeout, unit) : shutdown;
    }
}
