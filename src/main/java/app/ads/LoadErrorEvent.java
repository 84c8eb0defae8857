/*
 * Captures the arguments of one load error and replays them to each listener it is handed. This
 * lets a dispatcher deliver the same event to many PlaybackAnalyticsListener instances.
 */
package app.ads;

import java.io.IOException;

/**
 * Delivers a load error to a {@link PlaybackAnalyticsListener}.
 */
public final class LoadErrorEvent implements ValueCallback3 {
    public final PlaybackEventTime target;
    public final LoadEventInfo loadEventData;
    public final LoadData eventInfo;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorEvent(final PlaybackEventTime target, final LoadEventInfo loadEventData,
                              final LoadData eventInfo, final IOException error,
                              final boolean wasCanceled) {
        this.target = target;
        this.loadEventData = loadEventData;
        this.eventInfo = eventInfo;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    /**
     * The argument must be a PlaybackAnalyticsListener or the cast throws ClassCastException; the
     * five fields are passed in constructor order.
     */
    @Override
    public final void onValue(Object o) {
        ((PlaybackAnalyticsListener) o).onLoadError(this.target,
                this.loadEventData,
                this.eventInfo,
                this.error,
                this.wasCanceled);
    }

}  // END CLASS
