package app.ads;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * The work MobileAdsManager starts at initialize when the flag startup_tasks_enabled is on: each
 * task it was made with goes to the executor.
 */
public final class StartupTasks {
    public final Executor executor;
    public final List<Runnable> tasks;

    public StartupTasks(Executor executor, List<Runnable> tasks) {
        this.executor = executor;
        this.tasks = tasks;
    }

    public final void run() {
        for (Runnable task : tasks) {
            executor.execute(task);
        }
    }
}
