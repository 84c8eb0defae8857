/*
 * Reads big-endian unsigned integers and signed fixed-point numbers from a ByteBuffer. Each read
 * advances the buffer's position.
 */
package app.ads;

import java.nio.ByteBuffer;

public final class ByteBufferReader {
    public static int readUInt16(ByteBuffer buffer) {
        // The high byte comes first. For example, bytes 0x01 0x02 give 258.
        return (unsignedByte(buffer.get()) << 8) + unsignedByte(buffer.get());
    }

    public static double readFixed230(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        int first = bytes[0];

        // The masks keep each byte in its own slot. The top byte keeps its sign, so the result is
        // a signed 32-bit value.
        double value = first << 24 & -16777216 | bytes[1] << 16 & 16711680 | bytes[2] << 8 & '\uff00' | bytes[3] & 255;
        // Divides by 2^30. For example, 0x40000000 gives 1.0.
        return value / 1.073741824E9D;
    }

    public static int unsignedByte(byte value) {
        int result = value;
        if (value < 0) {
            result = value + 256;
        }

        return result;
    }

    public static long readUInt64(ByteBuffer buffer) {
        // A high word of 2^31 or more makes the shifted value negative, and that throws.
        long high = readUInt32(buffer) << 32;
        if (high < 0L) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        } else {
            return high + readUInt32(buffer);
        }
    }

    public static long readUInt32(ByteBuffer buffer) {
        // getInt follows the buffer's configured byte order.
        long value = buffer.getInt();
        long result = value;
        if (value < 0L) {
            // Example: -1 becomes 4294967295.
            result = value + 4294967296L;
        }

        return result;
    }

    public static double readFixed1616(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        int first = bytes[0];

        double value = first << 24 & -16777216 | bytes[1] << 16 & 16711680 | bytes[2] << 8 & '\uff00' | bytes[3] & 255;
        // Divides by 65536. For example, 0x00010000 gives 1.0 and 0xFFFF0000 gives -1.0.
        return value / 65536.0D;
    }
}
