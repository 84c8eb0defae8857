package app.ads;

/** The moment of a playback event, handed with the event to each {@link PlaybackAnalyticsListener}. */
public final class PlaybackEventTime {
}
