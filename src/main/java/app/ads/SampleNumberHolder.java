package app.ads;

/** Receives the number of the first sample of a FLAC frame. */
public final class SampleNumberHolder {
    public long sampleNumber;
}
