package app.ads;

/**
 * Forwards one stored event time and data pair to each PlaybackAnalyticsListener it is given.
 */
public final class CallbackBinder implements ValueCallback3 {
    public final PlaybackEventTime target;
    public final EventData callback;

    public CallbackBinder(PlaybackEventTime target, EventData callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onValue(Object obj) {
        ((PlaybackAnalyticsListener) obj).onEventData(this.target, this.callback);
    }
}
