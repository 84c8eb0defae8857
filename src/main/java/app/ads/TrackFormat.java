package app.ads;

/** The header of an MPEG audio frame: the stream's sample rate and the frame's size in bytes. */
public final class TrackFormat {
    public int sampleRate;
    public int frameSize;
}
