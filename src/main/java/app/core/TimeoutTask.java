/*
 * Runnable that reports a timeout by calling the listener's onError with a fixed Outcome saying
 * the web view timed out.
 */
package app.core;

public final class TimeoutTask implements Runnable {
    public final WebListener listener;

    public TimeoutTask(WebListener webListener) {
        this.listener = webListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.onError(new Outcome(4, "Web view timed out."));
    }
}
