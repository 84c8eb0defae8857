package app.ads;

/**
 * Forwards one stored event time and data pair to each AnalyticsListener it is given.
 */
public final class CallbackBinder implements ValueCallback3 {
    public final EventTime target;
    public final EventData callback;

    public CallbackBinder(EventTime target, EventData callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onValue(Object obj) {
        ((AnalyticsListener) obj).onEventData(this.target, this.callback);
    }
}
