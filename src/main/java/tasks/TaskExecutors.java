package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The executors that tasks use by default.
 */
public final class TaskExecutors {
    /** Posts to the main thread's looper. */
    public static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    };

    /** Runs on the calling thread. */
    public static final Executor DIRECT_EXECUTOR = Runnable::run;

    private TaskExecutors() {
    }
}
