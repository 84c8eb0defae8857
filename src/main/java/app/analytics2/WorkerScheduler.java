package app.analytics2;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The measurement service's one worker thread. Work runs in the order it was queued; urgent work
 * runs before any normal work still waiting.
 */
public final class WorkerScheduler {
    public final AppContext context;
    public final AtomicLong sequence = new AtomicLong();
    public final ThreadPoolExecutor executor;
    public volatile Thread worker;

    public WorkerScheduler(AppContext context) {
        this.context = context;
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>(), runnable -> {
                    Thread thread = new Thread(runnable, "Measurement Worker");
                    thread.setDaemon(true);
                    worker = thread;
                    return thread;
                });
    }

    public final <V> Future<V> submit(Callable<V> callable) {
        return enqueue(new Task<>(callable, false, sequence.getAndIncrement()));
    }

    public final <V> Future<V> submitUrgent(Callable<V> callable) {
        return enqueue(new Task<>(callable, true, sequence.getAndIncrement()));
    }

    public final void execute(Runnable runnable) {
        enqueue(new Task<>(runnable, false, sequence.getAndIncrement()));
    }

    public final void runUrgent(Runnable runnable) {
        enqueue(new Task<>(runnable, true, sequence.getAndIncrement()));
    }

    public final boolean isWorkerThread() {
        return Thread.currentThread() == worker;
    }

    public final void checkOnWorkerThread() {
        if (!isWorkerThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** A call already on the worker runs at once, so it cannot wait on work queued behind it. */
    public final <V> Future<V> enqueue(Task<V> task) {
        if (isWorkerThread()) {
            task.run();
        } else {
            executor.execute(task);
        }
        return task;
    }

    /** Queued work, urgent first, then in the order it came. */
    public static final class Task<V> extends FutureTask<V> implements Comparable<Task<?>> {
        public final boolean urgent;
        public final long order;

        public Task(Callable<V> callable, boolean urgent, long order) {
            super(callable);
            this.urgent = urgent;
            this.order = order;
        }

        public Task(Runnable runnable, boolean urgent, long order) {
            super(runnable, null);
            this.urgent = urgent;
            this.order = order;
        }

        @Override
        public int compareTo(Task<?> other) {
            if (urgent != other.urgent) {
                return urgent ? -1 : 1;
            }
            return Long.compare(order, other.order);
        }
    }
}
