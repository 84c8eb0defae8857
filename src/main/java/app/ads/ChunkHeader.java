package app.ads;

/** A chunk of a RIFF stream with its bytes. */
public final class ChunkHeader {
    public final ParsableByteArray data;

    public ChunkHeader(ParsableByteArray data) {
        this.data = data;
    }
}
