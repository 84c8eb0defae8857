package app.ads;

import java.nio.ByteBuffer;
import java.util.List;

/** Reads the wire format from a list of buffers, copied once into one array. */
public final class BufferedCodedReader extends ArrayCodedReader {
    public BufferedCodedReader(List<ByteBuffer> buffers, int totalSize, boolean immutable, Object unused) {
        super(join(buffers, totalSize), 0, totalSize, immutable, null);
    }

    private static byte[] join(List<ByteBuffer> buffers, int totalSize) {
        byte[] result = new byte[totalSize];
        int offset = 0;
        for (ByteBuffer buffer : buffers) {
            int length = buffer.remaining();
            buffer.duplicate().get(result, offset, length);
            offset += length;
        }
        return result;
    }
}
