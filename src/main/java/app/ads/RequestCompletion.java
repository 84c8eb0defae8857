package app.ads;

/**
 * Ends the running job of a {@link RequestQueue} once its load settles, either way, and starts the
 * next queued request unless the queue is paused (state 2, after sendNow).
 */
public final class RequestCompletion implements ResultListener {
    public final RequestQueue queue;
    public final QueuedRequest request;

    public RequestCompletion(RequestQueue queue, QueuedRequest request) {
        this.queue = queue;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object result) {
        next();
    }

    @Override
    public final void onFailure(Throwable error) {
        next();
    }

    private void next() {
        synchronized (this.queue) {
            RequestQueue.clearJob(this.queue, null);
            if (RequestQueue.getState(this.queue) == 1) {
                RequestQueue.drainStatic(this.queue);
            }
        }
    }
}
