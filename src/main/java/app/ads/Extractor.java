package app.ads;

/** Finds, in a window of input, where a target time lies, for a binary-search seek. */
public interface Extractor {
    SeekResult read(ExtractorInput input, long targetTimeUs);

    /** Called when a seek has finished, to drop any state of the search. */
    void reset();
}
