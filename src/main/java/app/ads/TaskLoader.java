package app.ads;

import java.io.IOException;
import java.util.concurrent.Executor;

/** Runs one {@link LoadTask} at a time on its executor, and keeps the fatal error a load ended with. */
public final class TaskLoader {
    public final Executor executor;
    public LoadTask currentTask;
    public IOException fatalError;

    public TaskLoader(Executor executor) {
        this.executor = executor;
    }

    public static Executor getExecutor(TaskLoader loader) {
        return loader.executor;
    }

    public static LoadTask getCurrentTask(TaskLoader loader) {
        return loader.currentTask;
    }

    public static void setCurrentTask(TaskLoader loader, LoadTask task) {
        loader.currentTask = task;
    }

    public static void setFatalError(TaskLoader loader, IOException error) {
        loader.fatalError = error;
    }
}
