package app.ads;

/**
 * Passes an event time and decoder counters to a {@link PlaybackAnalyticsListener}.
 */
public final class TypedResultConsumer
        implements ValueCallback3 {

    public final PlaybackEventTime target;

    public final DecoderCounters argument;

    public TypedResultConsumer(PlaybackEventTime target, DecoderCounters argument) {
        this.target = target;
        this.argument = argument;
    }

    /**
     * Every listener receives the same stored event time and counters. A value that is not a
     * listener throws ClassCastException.
     */
    @Override
    public void onValue(Object result) {
        ((PlaybackAnalyticsListener) result).onDecoderEnabled(this.target, this.argument);
    }
}
