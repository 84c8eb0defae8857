package app.ads;

import java.nio.ByteBuffer;

/**
 * A box that holds other boxes: its content is read as the boxes nested in it, lazily through the
 * iterator it is.
 */
public class Mp4Atom extends ChunkIterator2 implements Chunk {
    public final String name;
    public ChunkContainer parent;

    public Mp4Atom(String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void setCallback(ChunkContainer container) {
        this.parent = container;
    }

    @Override
    public final void init(MappedFileChannel channel, ByteBuffer header, long size, ReadableSource source) {
        initialize(channel, size, source);
    }
}
