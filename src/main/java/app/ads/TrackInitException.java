package app.ads;

/** Thrown when an AudioTrack cannot be created or does not initialize. */
public final class TrackInitException extends Exception {
    /** The state the track was left in; 0 when it could not be built. */
    public final int audioTrackState;
    public final Format format;

    public TrackInitException(int audioTrackState, int sampleRate, int channelConfig, int bufferSize, Format format, boolean isOffload, Exception cause) {
        super("AudioTrack init failed " + audioTrackState + " Config(" + sampleRate + ", " + channelConfig + ", " + bufferSize + ")"
                + (isOffload ? " (offload)" : ""), cause);
        this.audioTrackState = audioTrackState;
        this.format = format;
    }
}
