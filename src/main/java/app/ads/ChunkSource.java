package app.ads;

/**
 * Implementations read one chunk into the given Format2 per call.
 */
public interface ChunkSource {
    int readChunk(Format2 format2);

    int getLength();

    int getPosition();
}
