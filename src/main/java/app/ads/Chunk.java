package app.ads;

import java.nio.ByteBuffer;

/**
 * One box of an MP4-style file: a four-letter name, the container it sits in, and its content,
 * read from a channel once the header has been read.
 */
public interface Chunk {
    String getName();

    void setCallback(ChunkContainer container);

    /**
     * Reads the box's content of the given size from the channel's current position; header is
     * what was read of the box header, and source reads any boxes nested inside.
     */
    void init(MappedFileChannel channel, ByteBuffer header, long size, ReadableSource source);
}
