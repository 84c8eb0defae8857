/*
 * Wraps an upstream DataSourceBase with a growable peek buffer, so callers can look ahead in the
 * stream before consuming bytes. The buffer holds bytes fetched but not yet consumed, bufferOffset
 * is the peek position inside them, and position counts consumed bytes. Peek-style calls
 * (peekFully, skipFully, advancePeekPosition, read) fill the buffer and move only bufferOffset.
 * Consuming calls (readFully, readAtMost, skip, readOneByte) drain the front of the buffer first,
 * then read upstream, then advance position through commitBytesRead. Draining goes through
 * shiftBuffer, which also resets the peek position to zero. Every upstream read passes through
 * readFromUpstream.
 */
package app.ads;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public final class BufferedExtractorInput implements ExtractorInput {
    public final long streamLength;
    public final DataSourceBase upstream;
    /**
     * The range from 0 up to bufferLength holds bytes read from upstream but not yet consumed, and
     * bufferOffset always lies inside that range.
     */
    public byte[] buffer;
    public final byte[] scratch;
    public int bufferOffset;
    public int bufferLength;
    /**
     * Counts consumed bytes only; getPeekPosition adds bufferOffset to it.
     */
    public long position;

    static {
        LibraryLoader.loadLibrary("media3.extractor");
    }

    public BufferedExtractorInput(DataSourceBase upstream, long position, long streamLength) {
        this.upstream = upstream;
        this.position = position;
        this.streamLength = streamLength;
        // Starts with a 64 KiB peek buffer that ensureCapacity grows; scratch receives bytes that
        // are read only to be discarded.
        buffer = new byte[65536];
        scratch = new byte[4096];
    }

    @Override
    public final boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!skipFully(length, allowEndOfInput)) {
            return false;
        }
        // skipFully has just moved bufferOffset past the requested bytes, so those bytes begin at
        // bufferOffset - length.
        System.arraycopy(buffer, bufferOffset - length, target, offset, length);
        return true;
    }

    @Override
    public final long getPosition() {
        return position;
    }

    @Override
    public final void peekFullyQuietly(byte[] target, int offset, int length) {
        peekFully(target, offset, length, false);
    }

    @Override
    public final void resetPeekPosition() {
        bufferOffset = 0;
    }

    public final int readFromPeekBuffer(byte[] target, int offset, int length) {
        if (bufferLength == 0) {
            return 0;
        }
        // Copies from index 0, the bytes due to be consumed next, and shiftBuffer then drops them.
        length = Math.min(bufferLength, length);
        System.arraycopy(this.buffer, 0, target, offset, length);
        shiftBuffer(length);
        return length;
    }

    @Override
    public final int read(byte[] target, int offset, int length) {
        ensureCapacity(length);
        // Already buffered bytes past the peek position are served first. Only when none remain is
        // there a single upstream read, which may return fewer than length bytes or -1. In both
        // cases the peek position moves and position stays unchanged.
        int bytesRead = bufferLength - bufferOffset;
        if (bytesRead == 0) {
            bytesRead = readFromUpstream(this.buffer, bufferOffset, length, 0, true);
            if (bytesRead == -1) {
                return -1;
            }
            bufferLength += bytesRead;
        } else {
            bytesRead = Math.min(length, bytesRead);
        }
        System.arraycopy(this.buffer, bufferOffset, target, offset, bytesRead);
        bufferOffset += bytesRead;
        return bytesRead;
    }

    public final boolean skipFully(int length, boolean allowEndOfInput) {
        ensureCapacity(length);
        int minBufferedData = bufferLength - bufferOffset;
        // readFromUpstream returns a running total, so the loop ends once length bytes lie past
        // bufferOffset. It returns -1 only when nothing was available and allowEndOfInput is true;
        // a stream that ends part way throws EOFException.
        while (minBufferedData < length) {
            minBufferedData = readFromUpstream(this.buffer, bufferOffset, length, minBufferedData, allowEndOfInput);
            if (minBufferedData == -1) {
                return false;
            }
            this.bufferLength = bufferOffset + minBufferedData;
        }
        this.bufferOffset += length;
        return true;
    }

    @Override
    public final boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        int bytesRead = readFromPeekBuffer(target, offset, length);
        // Once the peek buffer is drained, upstream writes straight into target at offset +
        // bytesRead.
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromUpstream(target, offset, length, bytesRead, allowEndOfInput);
        }
        commitBytesRead(bytesRead);
        return bytesRead != -1;
    }

    @Override
    public final void advancePeekPosition(int length) {
        skipFully(length, false);
    }

    @Override
    public final int readOneByte(int dummy) {
        int bytesRead = consumePeekBuffer(1);
        if (bytesRead == 0) {
            bytesRead = readFromUpstream(this.scratch, 0, Math.min(1, 4096), 0, true);
        }
        commitBytesRead(bytesRead);
        return bytesRead;
    }

    @Override
    public final long getPeekPosition() {
        return position + (bufferOffset);
    }

    @Override
    public final long getLength() {
        return streamLength;
    }

    public final boolean skipFullyQuietly(int length, boolean allowEndOfInput) {
        int bytesRead = consumePeekBuffer(length);
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromUpstream(this.scratch, -bytesRead, Math.min(length,
                    bytesRead + 4096), bytesRead, allowEndOfInput);
        }
        commitBytesRead(bytesRead);
        return bytesRead != -1;
    }

    public final void shiftBuffer(int length) {
        bufferLength -= length;
        this.bufferOffset = 0;
        byte[] buffer = this.buffer;
        // The array shrinks when more than 512 KiB would sit unused. For example, a 700000-byte
        // array left holding 100000 bytes becomes 165536 bytes; otherwise the bytes move to the
        // front of the same array.
        if (bufferLength < buffer.length - 524288) {
            buffer = new byte[bufferLength + 65536];
        }
        System.arraycopy(this.buffer, length, buffer, 0, bufferLength);
        this.buffer = buffer;
    }

    @Override
    public final void skip(int length) {
        skipFullyQuietly(length, false);
    }

    @Override
    public final int readAtMost(byte[] target, int offset, int length) {
        int bytesRead = readFromPeekBuffer(target, offset, length);
        if (bytesRead == 0) {
            bytesRead = readFromUpstream(target, offset, length, 0, true);
        }
        commitBytesRead(bytesRead);
        return bytesRead;
    }

    public final int readFromUpstream(byte[] target, int offset, int length, int offsetLimit, boolean allowEndOfInput) {
        // I/O exceptions are rethrown unchecked so the interface methods need not declare them.
        try {
            int bytesRead;
            // Thread.interrupted also clears the interrupt flag, so the exception becomes the only
            // signal left.
            if (Thread.interrupted()) {
                throw new InterruptedIOException();
            }
            if ((bytesRead = upstream.read(target, offset + offsetLimit,
                    length - offsetLimit)) == -1) {
                // End of input counts as -1 only before any byte of this request has arrived;
                // after that it is an EOFException.
                if (offsetLimit == 0 && allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            return offsetLimit + bytesRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Drops up to length bytes from the front without copying them anywhere and returns how many
     * were dropped, which may be fewer than requested.
     */
    public final int consumePeekBuffer(int length) {
        length = Math.min(bufferLength, length);
        shiftBuffer(length);
        return length;
    }

    @Override
    public final void peekFullyStrict(byte[] target, int offset, int length) {
        // Delegates to readFully, so these bytes are consumed and position advances; a short
        // stream throws EOFException.
        readFully(target, offset, length, false);
    }

    public final void ensureCapacity(int length) {
        // Example: a 65536-byte buffer with bufferOffset 60000 and a request of 10000 needs 70000
        // bytes. constrainValue then gets the doubled size 131072 with bounds 135536 and 594288,
        // and Arrays.copyOf keeps the existing bytes.
        length += bufferOffset;
        int bufferLength = buffer.length;
        if (length > bufferLength) {
            bufferLength += bufferLength;

            length = MediaUtil2.constrainValue(bufferLength,
                    length + 65536,
                    length + 524288);

            this.buffer = Arrays.copyOf(this.buffer, length);
        }
    }

    public final void commitBytesRead(int bytesRead) {
        // -1 marks end of input and leaves position unchanged.
        if (bytesRead != -1) {
            position += bytesRead;
        }
    }

    /**
     * The generic cast lets a checked exception escape without a throws clause, and the
     * RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
