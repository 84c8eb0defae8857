package app.measurement;

public class ZigZagCodec {
    public static final int DEFAULT_VALUE = 0;

    public ZigZagCodec(ServiceArgs ignored) {
    }

    // Decodes a zigzag-encoded int.
    public static int decodeInt(int value) {
        return -(value & 1) ^ value >>> 1;
    }

    // Decodes a zigzag-encoded long.
    public static long decodeLong(long value) {
        return -(value & 1L) ^ value >>> 1;
    }
}
