/*
 * Runs a Callable and stores its return value, or the failure it throws, into a TaskImpl, which
 * completes that task on whichever thread runs this.
 */
package tasks;

import java.util.concurrent.Callable;

public final class CallableTaskRunnable implements Runnable {
    public final Callable callable;
    public final TaskImpl completionSource;
    public CallableTaskRunnable(TaskImpl taskImpl, Callable callable) {
        this.completionSource = taskImpl;
        this.callable = callable;
    }
    @Override
    public final void run() {
        try {
            this.completionSource.setResult(this.callable.call());
        } catch (Exception e) {
            this.completionSource.setException(e);
        } catch (Throwable th) {
            this.completionSource.setException(new RuntimeException(th));
        }
    }
}
