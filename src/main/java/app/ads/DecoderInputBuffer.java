/*
 * Input buffer for a decoder whose data ByteBuffer is allocated lazily and grown on demand, either
 * on the heap or as a direct buffer depending on bufferMode. Callers write into data, call
 * flipBuffers before reading, and clear2 resets positions for reuse.
 */
package app.ads;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class DecoderInputBuffer extends BaseBuffer {
    /**
     * 1 selects heap buffers and 2 direct buffers; any other value makes every allocation throw
     * InsufficientCapacityException.
     */
    public final int bufferMode;
    public final CryptoInfoHolder formatHolder = new CryptoInfoHolder();
    public boolean decodeOnly;
    public ByteBuffer supplementalData;
    public long timeUs;
    public ByteBuffer data;

    static {
        LibraryLoader.loadLibrary("media3.decoder");
    }

    public DecoderInputBuffer(int i, int i2) {
        this.bufferMode = i;
    }

    public final boolean isEncrypted() {
        return isFlagSet(1073741824);
    }

    public final void ensureSpaceForWrite(int i) {
        ByteBuffer createBuffer;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            // The first allocation is exactly the requested size, with no extra room.
            this.data = createBuffer(i);
            return;
        }
        int capacity = byteBuffer.capacity();
        int position = this.data.position();
        int i2 = position + i;
        // Growth is sized to fit what is already written plus the request. Example: capacity 100,
        // position 80, request 50 gives a new buffer of 130 holding the 80 bytes already written,
        // with position 80.
        if (capacity < i2) {
            createBuffer = createBuffer(i2);
            // The byte order of the old buffer is kept so reads of multi-byte values stay
            // consistent.
            createBuffer.order(this.data.order());
            if (position > 0) {
                ((Buffer) this.data).flip();
                createBuffer.put(this.data);
            }
        } else {
            createBuffer = this.data;
        }
        this.data = createBuffer;
    }

    public final void flipBuffers() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).flip();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).flip();
        }
    }

    public final ByteBuffer createBuffer(int i) {
        int i2 = this.bufferMode;
        if (i2 == 1) {
            return ByteBuffer.allocate(i);
        }
        if (i2 == 2) {
            return ByteBuffer.allocateDirect(i);
        }
        ByteBuffer byteBuffer = this.data;
        // Reports the current capacity, or 0 when no buffer exists yet, together with the
        // requested size.
        throw new InsufficientCapacityException(byteBuffer == null ? 0 : byteBuffer.capacity(), i);
    }

    @Override // app.ads.BaseBuffer
    public void clear2() {
        super.clear2();
        // Clearing resets position and limit but leaves the byte contents as they were.
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).clear();
        }
        this.decodeOnly = false;
    }
}
