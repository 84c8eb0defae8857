/*
 * Adapts RequestTimer callbacks to the tracker's event logger, turning each start timestamp into
 * an elapsed duration before logging.
 */
package ads;

import app.ads.RequestTimer;

/** Forwards RequestTimer callbacks, with the elapsed time, to the tracker's event logger. */
public final class TimingListener implements RequestTimer {
    public final ClientTracker tracker;

    public TimingListener(ClientTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onRequestFinished(int position, long startMillis, String extra) {
        // Wall-clock difference: a start of 1000 and a current time of 1250 give 250 ms, and a
        // clock change can make it negative.
        long elapsed = System.currentTimeMillis() - startMillis;
        ClientTracker.getEventLogger(tracker).logWithLabel(position, elapsed, extra);
    }

    @Override
    public final void onStepCompleted(int step, long startMillis) {
        long elapsed = System.currentTimeMillis() - startMillis;
        ClientTracker.getEventLogger(tracker).logEvent(step, elapsed);
    }
}
