package tasks;

import java.util.concurrent.ExecutionException;

/**
 * Counts the outcomes of a group of tasks and completes the combined task after the last one:
 * failed if any failed, else canceled if any was canceled, else successful with null.
 */
public final class AllTasksListener implements TaskListener<Object> {
    private final Object lock = new Object();
    private final int count;
    private final TaskImpl<Void> task;
    private int completed;
    private int failed;
    private int canceled;
    private Exception exception;

    public AllTasksListener(int count, TaskImpl<Void> task) {
        this.count = count;
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {
        synchronized (lock) {
            completed++;
            finishIfLast();
        }
    }

    @Override
    public void onFailure(Exception e) {
        synchronized (lock) {
            completed++;
            failed++;
            exception = e;
            finishIfLast();
        }
    }

    @Override
    public void onCanceled() {
        synchronized (lock) {
            completed++;
            canceled++;
            finishIfLast();
        }
    }

    private void finishIfLast() {
        if (completed < count) {
            return;
        }
        if (failed > 0) {
            task.setException(new ExecutionException(
                    failed + " out of " + count + " underlying tasks failed", exception));
        } else if (canceled > 0) {
            task.trySetCanceled();
        } else {
            task.setResult(null);
        }
    }
}
