package app.analytics2;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The engine's one worker thread ("Measurement Worker"): components read and write their state only
 * on it. execute and post queue at the back, executeFirst at the front.
 */
public final class TaskExecutor extends DeferredInitializer {
    public final BlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
    public Thread worker;

    public TaskExecutor(MeasurementManager2 module) {
        super(module);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    public final synchronized void start() {
        if (worker == null) {
            worker = new Thread(this::loop, "Measurement Worker");
            worker.setDaemon(true);
            worker.setUncaughtExceptionHandler(new UncaughtExceptionLogger(this, "Thread death: Uncaught exception on worker thread"));
            worker.start();
        }
    }

    /**
     * What a task calls on the worker before it touches the components' state: it checks that it
     * runs there.
     */
    public final void stop() {
        assertOnExecutor();
    }

    private void loop() {
        while (true) {
            Runnable task;
            try {
                task = queue.take();
            } catch (InterruptedException stopped) {
                return;
            }
            try {
                task.run();
            } catch (RuntimeException failed) {
                AnalyticsLogger logger = module.getLoggerIfReady();
                if (logger != null) {
                    logger.getErrorLogger().log("Task exception on worker thread", failed);
                }
            }
        }
    }

    public final void execute(Runnable task) {
        queue.offerLast(task);
        start();
    }

    public final void post(Runnable task) {
        execute(task);
    }

    public final void executeFirst(Runnable task) {
        queue.offerFirst(task);
        start();
    }

    public final <V> Future<V> submit(Callable<V> task) {
        FutureTask<V> future = new FutureTask<>(task);
        execute(future);
        return future;
    }

    /** Runs before every task still queued. */
    public final <V> Future<V> submitUrgent(Callable<V> task) {
        FutureTask<V> future = new FutureTask<>(task);
        executeFirst(future);
        return future;
    }

    public final Future<?> submit(Runnable task) {
        FutureTask<Object> future = new FutureTask<>(task, null);
        execute(future);
        return future;
    }

    /**
     * Runs task on the worker and waits up to timeoutMs for it to set and notify result; after a
     * timeout, result holds whatever the task had set (null if nothing).
     */
    public final Object runAndWait(AtomicReference result, long timeoutMs, String name, Runnable task) {
        synchronized (result) {
            execute(task);
            try {
                result.wait(timeoutMs);
            } catch (InterruptedException interrupted) {
                module.getLogger().getWarnLogger().log("Interrupted waiting for " + name);
                return null;
            }
        }
        return result.get();
    }

    public final boolean isOnAnalyticsThread() {
        return Thread.currentThread() == worker;
    }

    @Override
    public final void assertOnExecutor() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
