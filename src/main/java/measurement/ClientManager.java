/*
 * Runs posted jobs one at a time, in order, on a single thread named analytics-worker. A
 * RuntimeException from a job goes to the listener current at that moment, or is rethrown on the
 * worker when none is set. checkWorkerThread lets other code assert it runs on such a worker.
 */
package measurement;

import android.content.Context;

import analytics.ExceptionHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The analytics worker: one thread that runs the posted jobs in order. The hit store only works
 * on it.
 */
public final class ClientManager {
    public final Context context;
    /**
     * The factory makes every executor thread a WorkerThread, which is what checkWorkerThread
     * tests for.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(WorkerThread::new);
    /** Told of a job that threw. */
    public volatile ExceptionHandler listener;

    public ClientManager(Context context) {
        this.context = context;
    }

    public static ClientManager create(Context context) {
        // Stores the application context rather than the one passed in.
        return new ClientManager(context.getApplicationContext());
    }

    public void setListener(ExceptionHandler listener) {
        this.listener = listener;
    }

    public void post(Runnable job) {
        executor.execute(() -> {
            try {
                job.run();
            } catch (RuntimeException e) {
                // Read once into a local so a concurrent setListener cannot change it between the
                // null check and the call.
                ExceptionHandler handler = listener;
                if (handler == null) {
                    // With no handler the exception ends the worker thread; the single-thread
                    // executor starts a new one, so later jobs still run.
                    throw e;
                }
                handler.handle(e);
            }
        });
    }

    public static void checkWorkerThread() {
        // Tests only the thread's type, so a WorkerThread belonging to any ClientManager passes.
        if (!(Thread.currentThread() instanceof WorkerThread)) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public static final class WorkerThread extends Thread {
        public WorkerThread(Runnable runnable) {
            super(runnable, "analytics-worker");
        }
    }
}
