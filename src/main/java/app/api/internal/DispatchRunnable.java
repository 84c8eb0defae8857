/*
 * Runnable that calls ApiManager.resumeFor on the manager it was built with, whenever a thread
 * runs it.
 */
package app.api.internal;

public final class DispatchRunnable implements Runnable {
    public final ApiManager client;

    public DispatchRunnable(ApiManager apiManager) {
        this.client = apiManager;
    }

    @Override
    public final void run() {
        ApiManager.resumeFor(this.client);
    }
}
