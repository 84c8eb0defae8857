package app.ads;

/**
 * Implementations read one chunk into the given Format per call.
 */
public interface ChunkSource {
    int readChunk(Format format2);

    int getLength();

    int getPosition();
}
