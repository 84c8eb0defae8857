/*
 * Runnable that, when run, completes the held task completion source with the result of
 * Defaults.value(), so the completion can be posted to any executor.
 */
package app.ads;

import tasks.TaskCompletionSource;

public final class DeferredCallbackRunner implements Runnable {
    public final TaskCompletionSource taskSource;

    public DeferredCallbackRunner(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        taskSource.setResult(Defaults.value());
    }
}
