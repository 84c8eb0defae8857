package app.ads;

/**
 * The format chunk of a WAV stream, under the names the ADPCM reader reads: sampleCount is the
 * sample rate, endPosition the channel count, flags the block size in bytes, channelCount the bits
 * per sample and payload the extra format bytes.
 */
public final class PacketChunk {
    public final int endPosition;
    public final int sampleCount;
    public final int flags;
    public final int channelCount;
    public final byte[] payload;

    public PacketChunk(int endPosition, int sampleCount, int flags, int channelCount, byte[] payload) {
        this.endPosition = endPosition;
        this.sampleCount = sampleCount;
        this.flags = flags;
        this.channelCount = channelCount;
        this.payload = payload;
    }
}
