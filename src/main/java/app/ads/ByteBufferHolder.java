/*
 * Keeps a byte index and a bit index from 0 to 7 within that byte, both starting at 0. Each move
 * ends in assertValidOffset, which lets the position reach the limit exactly but not pass it.
 */
package app.ads;

/**
 * Reads bits, most significant first, from a byte array up to a limit in bytes. Positions are
 * counted in bits.
 */
public final class ByteBufferHolder {
    public byte[] data;
    private int byteOffset;
    private int bitOffset;
    private int byteLimit;

    public ByteBufferHolder(byte[] data, int limit) {
        reset(data, limit);
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.byteOffset = 0;
        this.bitOffset = 0;
        this.byteLimit = limit;
    }

    public int bitsLeft() {
        // For example, limit 4, byteOffset 1 and bitOffset 3 leave 3 * 8 - 3 = 21 bits.
        return (byteLimit - byteOffset) * 8 - bitOffset;
    }

    public int getPosition() {
        return byteOffset * 8 + bitOffset;
    }

    public void setPosition(int position) {
        // For example, position 13 gives byte 1, bit 5.
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
        assertValidOffset();
    }

    public void skipBits(int numBits) {
        int numBytes = numBits / 8;
        byteOffset += numBytes;
        // Whole bytes are added first, then the leftover bits. A carry past bit 7 moves into the
        // next byte: bitOffset 6 plus 5 bits becomes the next byte at bitOffset 3.
        bitOffset += numBits - numBytes * 8;
        if (bitOffset > 7) {
            byteOffset++;
            bitOffset -= 8;
        }
        assertValidOffset();
    }

    public boolean readBit() {
        boolean value = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        skipBits(1);
        return value;
    }

    /** Reads up to 32 bits as an int. */
    public int readBits(int numBits) {
        if (numBits == 0) {
            return 0;
        }
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            // Each step shifts the value left and appends the current bit, so the first bit read
            // ends up most significant. At 32 bits the first bit lands in the sign bit.
            value = (value << 1) | ((data[byteOffset] >> (7 - bitOffset)) & 1);
            if (++bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        // The offset is checked once, after all the bits are read.
        assertValidOffset();
        return value;
    }

    /** Reads numBits bits into buffer from its byte offset on; a last partial byte is left-aligned. */
    public void readBits(byte[] buffer, int offset, int numBits) {
        int fullBytes = numBits / 8;
        for (int i = 0; i < fullBytes; i++) {
            buffer[offset + i] = (byte) readBits(8);
        }
        int rest = numBits - fullBytes * 8;
        if (rest > 0) {
            // The low 8 - rest bits of the target byte are kept, and the read bits fill its top.
            // For example, rest 3 keeps the byte's bits masked by 0x1F and puts the 3 read bits in
            // bits 7 to 5.
            int kept = buffer[offset + fullBytes] & (0xFF >> rest);
            buffer[offset + fullBytes] = (byte) (kept | (readBits(rest) << (8 - rest)));
        }
    }

    private void assertValidOffset() {
        // Valid positions run from 0 up to the limit itself, and at the limit bitOffset must be 0.
        Checks.checkState(byteOffset >= 0 && (byteOffset < byteLimit || (byteOffset == byteLimit && bitOffset == 0)));
    }
}
