package app.ads;

import java.io.IOException;

/** Receives the playback events that the player's callbacks deliver, each with its event time. */
public interface PlaybackAnalyticsListener {
    void onDecoderEnabled(PlaybackEventTime eventTime, DecoderCounters counters);

    void onLoadError(PlaybackEventTime eventTime, LoadEventInfo loadEventInfo, LoadData loadData, IOException error, boolean wasCanceled);

    void onEventData(PlaybackEventTime eventTime, EventData data);
}
