/*
 * Delivers a finished task's exception to the failure listener held by an OnFailureCall, reading
 * and calling that listener while holding the holder's lock.
 */
package tasks;

import app.common.Preconditions;

public final class CompleteListenerRunnable implements Runnable {
    public final OnFailureCall failureListener;
    public final Task<?> task;

    public CompleteListenerRunnable(OnFailureCall listener, Task<?> task2) {
        this.failureListener = listener;
        this.task = task2;
    }

    @Override
    public final void run() {
        synchronized (OnFailureCall.getLock(this.failureListener)) {
            if (OnFailureCall.getListener(this.failureListener) != null) {
                OnFailureListener listener;
                listener = OnFailureCall.getListener(this.failureListener);
                // A null listener is skipped; the task's exception goes through
                // Preconditions.checkNotNullRef before onFailure receives it.
                Exception checkNotNullRef = Preconditions.checkNotNullRef(this.task.getException());
                listener.onFailure(checkNotNullRef);
            }
        }
    }
}
