package app.ads;

/** A processing step that audio passes through before it is written to the AudioTrack. */
public interface AudioProcessingStep {
}
