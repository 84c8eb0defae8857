/*
 * Declares the callbacks that carry an audio renderer's events: decoder naming, setup, enabling,
 * disabling and errors, input format changes, playback progress, silence skipping, and sink
 * underruns or errors.
 */
package app.ads;

/** Listener of an audio renderer's events, told through a {@link MediaEventDispatcher}. */
public interface AudioEventListener {
    void onDecoderName(String decoderName);

    void onPositionAdvance(long playoutStartSystemTimeMs);

    void onAudioSinkError(Exception error);

    void onInputFormatChanged(Format format, ReuseEvaluation reuseEvaluation);

    /**
     * Gives both the time the decoder finished initializing and how long initializing took.
     */
    void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onDecoderEnabled(DecoderCounters counters);

    void onDecoderDisabled(DecoderCounters counters);

    void onSkipSilenceChanged(boolean skipSilenceEnabled);

    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onDecoderError(Exception error);
}
