/*
 * A named chunk whose bytes are reserved at the current end of a mapped file channel and parsed by
 * a subclass. init records the offset and size and grows the channel. parseDetails then maps that
 * region once, hands it to parse from its start, and keeps any unread tail in remainder. The
 * constructor marks the chunk as already mapped and parsed, so mapping and parsing begin only
 * after init clears both flags.
 */
package app.ads;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class MappedBox implements Chunk {
    public static final PlatformLogger LOG = PlatformLogger.forClass(MappedBox.class);
    public long fileOffset;
    public MappedFileChannel channel;
    public ChunkContainer callback;
    public final String name;
    public long size;
    public boolean mapped;
    public ByteBuffer data;
    public boolean parsed;
    public ByteBuffer remainder;

    public MappedBox(String s) {
        size = -1L;
        remainder = null;
        name = s;
        mapped = true;
        parsed = true;
    }

    @Override
    public final void setCallback(ChunkContainer c) {
        callback = c;
    }

    public final synchronized void mapBuffer() {
        if (!mapped) {
            try {
                LOG.log("mem mapping ".concat(name));
                // Maps size bytes starting at fileOffset; an IOException is turned into an
                // unchecked RuntimeException.
                data = channel.map(fileOffset, size);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            mapped = true;
        }
    }

    @Override
    public final void init(MappedFileChannel channel, ByteBuffer buffer, long size, ReadableSource source) {
        // The offset is read before the channel is extended, so the chunk occupies the bytes added
        // next.
        fileOffset = channel.size();
        buffer.remaining();
        this.size = size;
        this.channel = channel;
        channel.truncate(channel.size() + size);
        mapped = false;
        parsed = false;
        parseDetails();
    }

    public abstract void parse(ByteBuffer bb);

    public final synchronized void parseDetails() {
        mapBuffer();
        LOG.log("parsing details of ".concat(name));
        ByteBuffer bb = data;
        if (bb != null) {
            parsed = true;
            ((Buffer) bb).rewind();
            parse(bb);
            if (bb.remaining() > 0) {
                remainder = bb.slice();
            }
            // Dropping the buffer means a second call finds data null and does nothing, because
            // mapped stays true.
            data = null;
        }
    }

    @Override
    public final String getName() {
        return name;
    }
}
