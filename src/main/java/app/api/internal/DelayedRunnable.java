/*
 * A Runnable that calls ApiManager.suspend with the client and session id captured at
 * construction.
 */
package app.api.internal;

public final class DelayedRunnable implements Runnable {

    public final ApiManager client;

    public final int sessionId;

    public DelayedRunnable(ApiManager client, int sessionId) {
        this.client = client;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        ApiManager.suspend(this.client, this.sessionId);
    }
}
