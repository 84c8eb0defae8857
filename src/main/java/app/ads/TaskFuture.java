/*
 * A future that runs its callable at most once and completes with the callable's value or failure.
 */
package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/**
 * A future that runs its callable once and completes with the callable's value or failure.
 */
public class TaskFuture extends ResultFuture implements RunnableFuture {
    private Callable callable;

    public TaskFuture(Callable callable) {
        this.callable = callable;
    }

    @Override
    public void run() {
        Callable task;
        // Taking and clearing the callable under the lock lets only one caller of run get it; a
        // repeated or concurrent run finds null and returns.
        synchronized (this) {
            task = callable;
            callable = null;
        }
        // Also skips a future already cancelled or completed before run.
        if (task == null || isDone()) {
            return;
        }
        try {
            set(task.call());
        } catch (Throwable e) {
            setException(e);
        }
    }

    @Override
    protected String describe() {
        // Read without the lock; once run has started the field is null and nothing is described.
        Callable task = callable;
        return task == null ? null : "task=[" + task + "]";
    }
}
