package app.ads;

/**
 * Immutable holder of a parsed AAC config: its sample rate, channel count and codec string.
 */
public final class ErrorInfo2 {

    public final int sampleRate;
    public final int channelCount;

    public final String codecs;

    // the marker argument is not kept
    public ErrorInfo2(int sampleRate, int channelCount, String codecs, PlaceholderA2 marker) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.codecs = codecs;
    }
}
