package app.ads;

import java.util.Map;

/**
 * Handles the creative's "/unconfirmedClick" message: keeps the click's tracking id and the time
 * it came, which the tracker's next click on the view reports.
 */
public final class UnconfirmedClickHandler implements GmsgHandler {
    public final UnconfirmedClickTracker tracker;
    public final UnconfirmedClickListener listener;

    public UnconfirmedClickHandler(UnconfirmedClickTracker tracker, UnconfirmedClickListener listener) {
        this.tracker = tracker;
        this.listener = listener;
    }

    @Override
    public final void handle(Object source, Map params) {
        String id = (String) params.get("id");
        if (id == null) {
            AdLog.warn("Unconfirmed click without an id.");
            return;
        }
        if (this.listener == null) {
            AdLog.debug("Received unconfirmed click but UnconfirmedClickListener is null.");
        }
        this.tracker.clickTrackingId = id;
        this.tracker.clickTimestamp = Long.valueOf(this.tracker.clock.currentTimeMillis());
    }
}
