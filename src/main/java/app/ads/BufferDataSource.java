package app.ads;

import java.nio.ByteBuffer;

/**
 * The bytes of a media file read from a buffer, from its position to its limit.
 */
public final class BufferDataSource {
    public final ByteBuffer buffer;

    public BufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
