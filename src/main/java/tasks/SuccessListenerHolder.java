/*
 * Pairs a success listener with its executor. On completion it does nothing unless the task
 * succeeded and a listener is still set; otherwise it posts an OnSuccessRunnable to the executor.
 * The static getters expose the lock and the listener.
 */
package tasks;

import java.util.concurrent.Executor;

public final class SuccessListenerHolder<TResult> implements TaskCompletionHandler<TResult> {
    public final Object lock = new Object();
    public final Executor executor;
    public OnSuccessListener<? super TResult> listener;

    public SuccessListenerHolder(Executor executor, OnSuccessListener<? super TResult> onSuccessListener) {
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    @Override
    public final void handleCompletion(Task<TResult> task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // execute is called after the lock is released, because only the null check runs under
            // it.
            this.executor.execute(new OnSuccessRunnable(this, task));
        }
    }

    public static Object getLock(SuccessListenerHolder successListenerHolder) {
        return successListenerHolder.lock;
    }

    public static OnSuccessListener getListener(SuccessListenerHolder successListenerHolder) {
        return successListenerHolder.listener;
    }
}
