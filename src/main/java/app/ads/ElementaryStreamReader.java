package app.ads;

/** Reads one elementary stream out of the payloads of a container's packets. */
public interface ElementaryStreamReader {
    void createTracks(ExtractorOutput extractorOutput, SectionInfo idGenerator);

    /** Called at the start of each packet with its time (or the unset time) and flags. */
    void packetStarted(long timeUs, int flags);

    void consume(ParsableByteArray data) throws RetryableIOException;

    void packetFinished();

    /** Forgets any partly read frame, as after a seek. */
    void seek();
}
