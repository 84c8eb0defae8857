/*
 * Runnable that passes its stored TaskHost to the static TaskHost.runTask when run.
 */
package app.ads;

public final class DelegatingRunnable implements Runnable {
    public final TaskHost target;

    public DelegatingRunnable(TaskHost target) {
        this.target = target;
    }

    @Override
    public final void run() {
        TaskHost.runTask(this.target);
    }
}
