package tasks;

import java.util.concurrent.Executor;

/**
 * Holds a cancel listener; on a canceled completion it runs the listener on its executor.
 */
public final class OnCanceledCall<TResult> implements TaskCompletionHandler<TResult> {
    public final Object lock = new Object();
    public final Executor executor;
    public OnCanceledListener listener;

    public OnCanceledCall(Executor executor, OnCanceledListener onCanceledListener) {
        this.executor = executor;
        this.listener = onCanceledListener;
    }

    @Override
    public final void handleCompletion(Task<TResult> task) {
        if (task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new CanceledNotifierRunnable(this));
        }
    }

    public static Object getLock(OnCanceledCall onCanceledCall) {
        return onCanceledCall.lock;
    }

    public static OnCanceledListener getListener(OnCanceledCall onCanceledCall) {
        return onCanceledCall.listener;
    }
}
