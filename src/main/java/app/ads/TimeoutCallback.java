package app.ads;

/**
 * Waits on an AdRequestTask's result: once the ad had its impression or its wait timed out, the
 * task's listeners are told, once, that the ad is ready. A failed ad tells them nothing.
 */
public final class TimeoutCallback implements ResultListener {
    public final AdRequestTask task;

    public TimeoutCallback(AdRequestTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object result) {
        AdRequestTask.getAdLoader(this.task).notifyOnce();
    }

    @Override
    public final void onFailure(Throwable error) {
    }
}
