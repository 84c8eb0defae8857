package app.ads;

/** Receives the tracks and the seek map of an extractor. */
public interface ExtractorOutput {
    /** Returns the output of track id, of the given track type (1 audio, 2 video, 5 metadata). */
    TrackOutput track(int id, int type);

    /** Called once all tracks have been created. */
    void endTracks();

    void seekMap(SeekableSource seekMap);
}
