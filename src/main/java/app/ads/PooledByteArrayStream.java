/*
 * Byte output stream whose backing arrays come from a ByteArrayPool and go back to the pool when
 * they are replaced, closed or finalized.
 */
package app.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledByteArrayStream(ByteArrayPool pool, int initialSize) {
        this.pool = pool;
        // Requests at least 256 bytes, even when the initial size is smaller.
        this.buf = pool.get(Math.max(initialSize, 256));
    }

    // Swaps in a larger pooled buffer when the extra bytes do not fit, returning the old one to the pool.
    public final void ensureCapacity(int extra) {
        int required = this.count + extra;
        if (required > this.buf.length) {
            // Doubles the required size to leave headroom: with 300 bytes written and 100 more to
            // add, the pool is asked for 800.
            byte[] newBuf = this.pool.get(2 * required);
            System.arraycopy(this.buf, 0, newBuf, 0, this.count);
            this.pool.release(this.buf);
            this.buf = newBuf;
        }
    }

    @Override
    public final void close() throws IOException {
        this.pool.release(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public final void finalize() {
        this.pool.release(this.buf);
    }

    @Override
    public final synchronized void write(int b) {
        // The capacity check runs before super.write, so the base class never has to grow buf with
        // an array that is not from the pool.
        ensureCapacity(1);
        super.write(b);
    }

    @Override
    public final synchronized void write(byte[] b, int off, int len) {
        ensureCapacity(len);
        super.write(b, off, len);
    }
}
