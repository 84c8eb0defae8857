/*
 * Merges the player, source, bandwidth and DRM listener contracts. It adds methods to register
 * PlaybackAnalyticsListener objects and to receive decoder, format, error, timing and lifecycle
 * notifications.
 */
package app.ads;

import android.os.Looper;

import java.util.List;

/**
 * Receives player, media source, bandwidth and DRM events.
 */
public interface SignalEventListener
        extends PlayerEventListener, EventListener, BandwidthEventListener, DrmEventListener {

    /**
     * addListener pairs with removeListener further down to manage PlaybackAnalyticsListener
     * registrations.
     */
    void addListener(PlaybackAnalyticsListener listener);

    void onSeekStarted();

    /**
     * onInputFormat and onInputChanged both take a Format with a ReuseEvaluation.
     */
    void onInputFormat(Format format, ReuseEvaluation reuseInfo);

    void onNameResolved(String name);

    void onError(Exception error);

    void onTextReady(String text);

    void onProgress(int count, long first, long second);

    void onCounterUpdated(DecoderCounters counters);

    /**
     * Four callbacks take DecoderCounters: opened, updated, reset and closed.
     */
    void onCounterOpened(DecoderCounters counters);

    void onKeyReady(String key, long first, long second);

    void onIndexed(int index, long value);

    void onCounterClosed(DecoderCounters counters);

    void onListChanged(List items, MediaPeriodId mediaPeriodId);

    void onCount(long timestampMs, int count);

    void onStringReady(String value, long first, long second);

    void onWarningReported(Exception error);

    void onCounterReset(DecoderCounters counters);

    void onInputChanged(Format format, ReuseEvaluation reuseInfo);

    void onFailure(Exception error);

    void removeListener(PlaybackAnalyticsListener listener);

    void onValueReady(Object value, long timestampMs);

    void onFirstFrame(long value);

    /**
     * onAttach receives a Looper along with the stream info.
     */
    void onAttach(StreamInfo info, Looper looper);

    void onFinished();

}  // END INTERFACE
