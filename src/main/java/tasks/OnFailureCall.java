package tasks;

import java.util.concurrent.Executor;

/**
 * Holds a failure listener; on a failed completion it runs the listener on its executor.
 */
public final class OnFailureCall<TResult> implements TaskCompletionHandler<TResult> {
    public final Object lock = new Object();
    public final Executor executor;
    public OnFailureListener listener;

    public OnFailureCall(Executor executor, OnFailureListener onFailureListener) {
        this.executor = executor;
        this.listener = onFailureListener;
    }

    @Override
    public final void handleCompletion(Task<TResult> task) {
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new CompleteListenerRunnable(this, task));
        }
    }

    public static Object getLock(OnFailureCall onFailureCall) {
        return onFailureCall.lock;
    }

    public static OnFailureListener getListener(OnFailureCall onFailureCall) {
        return onFailureCall.listener;
    }
}
