/*
 * Reads a sequence of ByteBuffers as one continuous InputStream. It keeps its own offset into the
 * current buffer and moves to the next buffer when that offset reaches the limit. Heap buffers are
 * read through their backing array, and other buffers through a native address from UnsafeAccess.
 * End of stream is reached when bufferIndex equals bufferCount.
 */
package app.ads;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class ByteBufferInputStream extends InputStream {

    public Iterator<ByteBuffer> bufferIterator;
    public ByteBuffer currentBuffer;

    /** Index in the list of ByteBuffers. */
    public int bufferIndex;

    public int bufferCount;

    public boolean isArrayBacked;
    public int arrayOffset;
    public byte[] currentArray;

    public long currentAddress;

    /** Offset in the current ByteBuffer. */
    public int currentPosition;

    /**
     * The list is iterated twice, once to count and once through the stored iterator, so the
     * Iterable must yield the same buffers both times. With no buffers, bufferIndex ends at 0,
     * which equals bufferCount, so reads return -1 at once.
     */
    public ByteBufferInputStream(Iterable<ByteBuffer> bufferList) {
        bufferIterator = bufferList.iterator();
        bufferCount = 0;

        for (ByteBuffer b : bufferList) {
            bufferCount++;
        }

        bufferIndex = -1;
        if (!advanceBuffer()) {
            this.currentBuffer = ProtoUtil.EMPTY_BUFFER;
            bufferIndex = 0;
            currentPosition = 0;
            currentAddress = 0;
        }
    }

    /**
     * bufferIndex is incremented even when no buffer remains, which is how it reaches bufferCount
     * after the last buffer.
     */
    public final boolean advanceBuffer() {
        bufferIndex++;
        if (!bufferIterator.hasNext()) {
            return false;
        }
        currentBuffer = bufferIterator.next();
        currentPosition = currentBuffer.position();
        if (currentBuffer.hasArray()) {
            isArrayBacked = true;
            currentArray = currentBuffer.array();
            arrayOffset = currentBuffer.arrayOffset();
        } else {
            isArrayBacked = false;
            currentAddress = UnsafeAccess.addressOf(currentBuffer);
            currentArray = null;
        }
        return true;
    }

    public final void advance(int n) {
        currentPosition += n;
        if (currentPosition == currentBuffer.limit()) {
            advanceBuffer();
        }
    }


    @Override
    public int read() {
        if (bufferIndex == bufferCount) {
            return -1;
        }

        int result;
        if (isArrayBacked) {
            result = currentArray[currentPosition + arrayOffset] & 0xFF;
        } else {
            result = UnsafeAccess.getByte(currentPosition + currentAddress) & 0xFF;
        }

        advance(1);
        return result;
    }

    @Override
    public int read(byte[] out, int offset, int length) {
        if (bufferIndex == bufferCount) {
            return -1;
        }

        // Clamps the length to what remains in the current buffer, so one call never spans two
        // buffers. For example, with limit 10, offset 6 and length 8, it copies 4 bytes and then
        // moves on.
        int currentRemaining = currentBuffer.limit() - currentPosition;
        if (length > currentRemaining) {
            length = currentRemaining;
        }

        if (isArrayBacked) {
            System.arraycopy(
                    currentArray, currentPosition + arrayOffset, out, offset, length);
        } else {
            // Direct buffers are read at a temporary position, and the original position is
            // restored afterward.
            int currentPos = currentBuffer.position();
            ((Buffer) currentBuffer).position(currentPosition);
            currentBuffer.get(out, offset, length);
            ((Buffer) currentBuffer).position(currentPos);
        }

        advance(length);
        return length;
    }
}
