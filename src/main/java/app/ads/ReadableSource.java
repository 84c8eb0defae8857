/*
 * Reads one Chunk from a mapped file channel, and may throw EOFException.
 */
package app.ads;

import java.io.EOFException;

public interface ReadableSource {
    Chunk read(MappedFileChannel channel, ChunkContainer readOptions) throws EOFException;
}
