package app.ads;

/**
 * Decides for the player when buffered media is enough to start playing and whether its period
 * should load on. Durations are in microseconds, counted from the playback position.
 */
public final class LoadController {
    public final long minBufferUs;
    public final long bufferForPlaybackUs;

    public LoadController(long minBufferUs, long bufferForPlaybackUs) {
        this.minBufferUs = minBufferUs;
        this.bufferForPlaybackUs = bufferForPlaybackUs;
    }

    public boolean shouldContinueLoading(long bufferedDurationUs) {
        return bufferedDurationUs < minBufferUs;
    }

    public boolean shouldStartPlayback(long bufferedDurationUs) {
        return bufferedDurationUs >= bufferForPlaybackUs;
    }
}
