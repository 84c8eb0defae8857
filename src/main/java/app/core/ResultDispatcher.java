/*
 * Runnable that, when run, reads the stored Outcome's value and passes it to the callback's
 * onResult. The result is delivered on whichever thread runs the task.
 */
package app.core;

public final class ResultDispatcher implements Runnable {
    public final bridge.EventBridge.Callback callback;
    public final Outcome result;

    public ResultDispatcher(bridge.EventBridge.Callback callback, Outcome result) {
        this.callback = callback;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.onResult(this.result.getValue());
    }
}
