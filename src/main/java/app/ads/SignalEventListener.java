package app.ads;

import android.os.Looper;

import java.util.List;

/**
 * Receives player, media source, bandwidth and DRM events.
 */
public interface SignalEventListener
        extends PlayerEventListener, SourceEventListener, BandwidthEventListener, DrmEventListener {

    void addListener(PlaybackAnalyticsListener listener);

    void onSeekStarted();

    void onInputFormat(TrackFormat format, DecoderReuseInfo reuseInfo);

    void onNameResolved(String name);

    void onError(Exception error);

    void onTextReady(String text);

    void onProgress(int count, long first, long second);

    void onCounterUpdated(CounterSnapshot counters);

    void onCounterOpened(CounterSnapshot counters);

    void onKeyReady(String key, long first, long second);

    void onIndexed(int index, long value);

    void onCounterClosed(CounterSnapshot counters);

    void onListChanged(List items, MediaPeriodKey mediaPeriodId);

    void onCount(long timestampMs, int count);

    void onStringReady(String value, long first, long second);

    void onWarningReported(Exception error);

    void onCounterReset(CounterSnapshot counters);

    void onInputChanged(TrackFormat format, DecoderReuseInfo reuseInfo);

    void onFailure(Exception error);

    void removeListener(PlaybackAnalyticsListener listener);

    void onValueReady(Object value, long timestampMs);

    void onFirstFrame(long value);

    void onAttach(StreamInfo info, Looper looper);

    void onFinished();

}  // END INTERFACE
