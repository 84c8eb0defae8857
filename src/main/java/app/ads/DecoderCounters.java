package app.ads;

/** Counts of a decoder's work, reported when it is enabled and disabled. */
public final class DecoderCounters {
    public int skippedOutputBufferCount;
    public int renderedOutputBufferCount;

    /** Makes the counts written on the playback thread visible to the thread that reads them. */
    public synchronized void ensureUpdated() {
    }
}
