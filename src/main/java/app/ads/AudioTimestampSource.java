package app.ads;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/** Reads the playback timestamp of an AudioTrack; the values hold the last successful read. */
public final class AudioTimestampSource {
    public final AudioTrack audioTrack;
    public final AudioTimestamp timestamp = new AudioTimestamp();

    public AudioTimestampSource(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }

    /** Asks the track for a new timestamp; returns whether it gave one. */
    public boolean maybeUpdate() {
        return audioTrack.getTimestamp(timestamp);
    }

    public long getFramePosition() {
        return timestamp.framePosition;
    }

    public long getTimestampTimeUs() {
        return timestamp.nanoTime / 1000;
    }
}
