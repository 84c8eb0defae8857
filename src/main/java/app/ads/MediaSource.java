package app.ads;

/** A source of media: prepared with a player, it reports its timeline and creates the periods of it. */
public interface MediaSource {
    void prepare(PlaybackController player, boolean isTopLevelSource, SourceCallback callback);

    /** Throws an error that stopped preparation, if any. */
    void maybeThrowError();

    MediaPeriod createPeriod(int index, BufferAllocator allocator);

    /** Gives back a period the source created. */
    void reevaluateBuffer(MediaPeriod mediaPeriod);

    void release();
}
