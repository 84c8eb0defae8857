package app.ads;

import java.util.AbstractList;
import java.util.List;

/**
 * The boxes of a container as a list that reads them from the container's iterator only when an
 * index past those already read is asked for.
 */
public final class LazyChunkList extends AbstractList<Chunk> {
    public final List<Chunk> read;
    public final ChunkIterator2 source;

    public LazyChunkList(List<Chunk> read, ChunkIterator2 source) {
        this.read = read;
        this.source = source;
    }

    @Override
    public final Chunk get(int index) {
        while (read.size() <= index && source.hasNext()) {
            read.add(source.next());
        }
        return read.get(index);
    }

    @Override
    public final int size() {
        while (source.hasNext()) {
            read.add(source.next());
        }
        return read.size();
    }
}
