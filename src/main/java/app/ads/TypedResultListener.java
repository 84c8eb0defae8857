package app.ads;

/**
 * Callback that only requires its value to be a {@link PlaybackAnalyticsListener}.
 */
public final class TypedResultListener
        implements ValueCallback3 {

    public final PlaybackEventTime target;

    public TypedResultListener(PlaybackEventTime target) {
        this.target = target;
    }

    @Override
    public void onValue(Object result) {
        // Only the cast happens. A value of any other type throws ClassCastException.
        PlaybackAnalyticsListener listener = (PlaybackAnalyticsListener) result;
    }
}
