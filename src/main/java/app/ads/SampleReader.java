/*
 * Reads audio samples from a chunk's byte data. It first skips a 12-byte header, then reads the
 * bit depth and the channel count. Samples of 8 or 16 bits are read whole; any other depth is read
 * as two 4-bit samples per byte.
 */
package app.ads;

public final class SampleReader implements SampleInput {
    public final int channelCount;
    public int lastByte;
    public final int bitsPerSample;
    public final ParsableByteArray source;
    public int sampleCount;

    public SampleReader(ChunkHeader wavSubchunk) {
        this.source = wavSubchunk.data;
        this.source.skipBytes(12);
        // The bit depth is the first byte after the skipped header, and the channel count is the
        // byte after it.
        this.bitsPerSample = this.source.readUnsignedByte() & 255;
        this.channelCount = this.source.readUnsignedByte();
    }

    @Override
    public final int getChannelCount() {
        return this.channelCount;
    }

    @Override
    public final boolean isSigned() {
        return false;
    }

    @Override
    public final int readSample() {
        if (this.bitsPerSample == 8) {
            return this.source.readByte();
        }
        if (this.bitsPerSample == 16) {
            return this.source.readShort();
        }
        // Two 4-bit samples per byte: high nibble first, then the low nibble of the same byte.
        this.sampleCount++;
        // Odd counts read a new byte and return its high nibble, and even counts return the low
        // nibble of that byte. For example, the byte 0xA7 yields 10, then 7.
        if ((this.sampleCount - 1) % 2 == 0) {
            this.lastByte = this.source.readByte();
            return (this.lastByte & 240) >> 4;
        }
        return this.lastByte & 15;
    }
}
