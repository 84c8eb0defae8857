package app.ads;

/**
 * Holds the task that a DelegatingRunnable runs.
 */
public final class TaskHost {
    public final Runnable task;

    public TaskHost(Runnable task) {
        this.task = task;
    }

    public static void runTask(TaskHost host) {
        host.task.run();
    }
}
