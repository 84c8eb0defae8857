/*
 * Wraps an upstream source and cuts prefix chunks out of its stream every chunkSize payload bytes.
 * read() first consumes a pending chunk when the current block is used up. It then reads at most
 * the rest of the block, so callers receive payload bytes only. The position within the block
 * lives in bytesRemaining across calls. open and close are unsupported, so upstream must be opened
 * and closed directly.
 */
package app.ads;

import android.net.Uri;

import java.io.IOException;

import java.util.Map;
import java.util.Objects;

/**
 * Reads from upstream in blocks; before each block a chunk is read whose length is given by a
 * leading byte, and its non-empty content is passed to the sink.
 */
public final class PrefixedChunkReader implements UriDataSource {

    public final UriDataSource upstream;
    public final int chunkSize;
    public final ReadyListener2  sink;
    public final byte[] buffer;
    public int bytesRemaining;

    public PrefixedChunkReader(UriDataSource upstream, int blockSize, ReadyListener2 sink) {
        Checks.checkArgument(blockSize > 0);
        this.upstream = upstream;
        this.chunkSize = blockSize;
        this.sink = sink;
        // One-byte scratch buffer for the length prefix; the caller's buffer is never used for it.
        this.buffer = new byte[1];
        // Starts full, so the first block is read before any chunk is expected.
        this.bytesRemaining = blockSize;
    }

    @Override
    public final long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int read(byte[] buffer, int offset, int max) throws IOException {
        int byteCount = 0;
        if (this.bytesRemaining == 0) {
            int r = this.upstream.read(this.buffer, 0, 1);
            if (r == -1)
                return -1;
            // The chunk length is the prefix byte times 16. A prefix of 3 gives 48 bytes; a prefix
            // of 0 reads no chunk and only starts a new block.
            byteCount = (this.buffer[0] & 0xff) << 4;
            if (byteCount != 0) {
                byte[] chunk = new byte[byteCount];

                int base;
                // Loops because upstream may return fewer bytes than asked. Each pass fills from
                // offset byteCount - size, and end of stream inside the chunk makes read return
                // -1.
                for (int size = byteCount; size > 0; size -= base) {
                    base = this.upstream.read(chunk, byteCount - size, size);
                    if (base == -1)
                        return -1;
                }

                // strip trailing zeros
                while (byteCount > 0 && chunk[byteCount - 1] == 0 )
                    byteCount--;
                // For example, a 48-byte chunk ending in 5 zero bytes passes 43 bytes to the sink.
                // An all-zero chunk passes nothing.
                if (byteCount > 0) {
                    ParsableByteArray bytes = new ParsableByteArray(chunk, byteCount);
                    this.sink.onReady(bytes);
                }
            }
            this.bytesRemaining = this.chunkSize;
        }
        // Capped at what is left of the block, so one call never reads past the next prefix. With
        // 30 bytes left and max 64, at most 30 are read.
        byteCount = upstream.read(buffer, offset, Math.min(this.bytesRemaining, max));
        // At end of stream the count is left unchanged and -1 goes back to the caller.
        if (byteCount != -1)
            this.bytesRemaining -= byteCount;
        return byteCount;
    }

    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final void addListener(TransferCallback listener) {
        Objects.requireNonNull(listener);
        this.upstream.addListener(listener);
    }

    @Override
    public final void close() { throw new UnsupportedOperationException(); }
}
