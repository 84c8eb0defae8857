/*
 * Yields chunks decoded one at a time from a channel between a start position and a limit, using
 * the channel's size as the read cursor. initialize records the current size as the position,
 * calls truncate with size plus length, and takes the resulting size as the limit. next sets the
 * cursor with truncate, decodes one chunk and reads the new size back as the position. hasNext
 * reads one chunk ahead and caches it, or records the EOF sentinel when none remains.
 */
package app.ads;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterates over chunks read lazily from a channel. Read failures end the iteration.
 */
public class ChunkIterator2 implements Iterator<Chunk>, Closeable, ChunkContainer {

    public static final PlatformLogger LOGGER = PlatformLogger.forClass(ChunkIterator2.class);
    /**
     * Sentinel compared by identity; once peeked holds it, hasNext returns false without reading
     * again.
     */
    public static final Chunk EOF = new EofChunk("eof ");

    public MappedFileChannel source;
    public final List<Chunk> buffer = new ArrayList<>();
    public ReadableSource decoder;
    public long position = 0;
    public long limit = 0;
    public Chunk peeked = null;

    public final void initialize(MappedFileChannel channel, long length, ReadableSource decoder) {
        source = channel;
        position = channel.size();
        channel.truncate(channel.size() + length);
        limit = channel.size();
        this.decoder = decoder;
    }

    @Override
    public final boolean hasNext() {
        if (peeked == EOF) {
            return false;
        }
        if (peeked != null) {
            return true;
        }
        try {
            // The chunk read here is cached and handed out by the next call to next.
            peeked = next();
            return true;
        } catch (NoSuchElementException e) {
            peeked = EOF;
            return false;
        }
    }

    @Override
    public final Chunk next() {
        // A chunk cached by hasNext is returned first, without touching the channel.
        if (peeked != null && peeked != EOF) {
            Chunk next = peeked;
            peeked = null;
            return next;
        }
        if (source == null || position >= limit) {
            // Recording EOF here makes later hasNext calls answer false at once.
            peeked = EOF;
            throw new NoSuchElementException();
        }
        Chunk chunk;
        try {
            // Locking the channel keeps the cursor set, the decode and the size read together for
            // readers that share the channel.
            synchronized (source) {
                source.truncate(position);
                chunk = decoder.read(source, this);
                position = source.size();
            }
        } catch (EOFException e) {
            // Read errors, EOF included, end the iteration. Unlike the limit check, this path
            // leaves peeked unchanged, so only hasNext records EOF, and a direct next call would
            // try the read again.
            throw new NoSuchElementException();
        } catch (IOException e) {
            throw new NoSuchElementException();
        }
        return chunk;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final List<Chunk> getItems() {
        // Once the iterator is finished or was never bound to a channel, the buffer is returned as
        // is. Otherwise the buffer is wrapped in LazyChunkList together with this iterator.
        return source == null || peeked == EOF ? buffer : new LazyChunkList(buffer, this);
    }

    @Override
    public void close() {}

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName()).append("[");
        for (int i = 0; i < buffer.size(); i++) {
            if (i > 0) {
                builder.append(";");
            }
            // Only buffered chunks are listed, separated by semicolons, for example
            // ChunkIterator2[a;b].
            builder.append((buffer.get((int) i)).toString());
        }
        return builder.append("]").toString();
    }
}
