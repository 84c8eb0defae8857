package tasks;

public final class OnSuccessRunnable implements Runnable {
    public final SuccessListenerHolder<?> holder;
    public final Task<?> task;

    public OnSuccessRunnable(SuccessListenerHolder<?> holder, Task<?> task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        // The listener is read again under the holder's lock, as it may have changed.
        synchronized (SuccessListenerHolder.getLock(this.holder)) {
            if (SuccessListenerHolder.getListener(this.holder) != null) {
                SuccessListenerHolder.getListener(this.holder).onSuccess(this.task.getResult());
            }
        }
    }
}
