/*
 * Ten callbacks cover the decoder's set-up, formats, dropped and rendered frames, video size,
 * errors and disabling. None returns a value, so an implementer can only observe; nothing it
 * returns reaches the dispatcher.
 */
package app.ads;

/** Listener of a video renderer's events, told through an {@link EventDispatcher3}. */
public interface VideoEventListener {
    void onDroppedFrames(int droppedFrames, long elapsedMs);

    void onDecodeProgress(long totalProcessingOffsetUs, int frameCount);

    void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onDecoderInputFormat(DecoderCounters counters);

    void onMediaFormat(Format format, ReuseEvaluation reuseEvaluation);

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onDecoderDisabled(DecoderCounters counters);

    void onError(Exception error);

    void onVideoSize(ViewportMetrics videoSize);

    void onDecoderName(String decoderName);
}
