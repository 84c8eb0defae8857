package app.ads;

import tasks.OnCompleteListener;
import tasks.Task;

/** Completes a future the way its task ended: with the result, the failure or a cancellation. */
public final class CompleteListener implements OnCompleteListener {
    private final ResultFuture future;

    public CompleteListener(ResultFuture future) {
        this.future = future;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isCanceled()) {
            future.cancel(false);
        } else if (task.isSuccessful()) {
            future.set(task.getResult());
        } else {
            future.setException(task.getException());
        }
    }
}
