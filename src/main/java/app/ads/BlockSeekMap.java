/*
 * Maps times to byte positions in whole blocks. A block's byte offset from dataStartPosition is
 * its index times format.flags, and its time is the time of its first frame at format.sampleCount
 * frames per second.
 */
package app.ads;

/** Seeks in WAV data made of fixed-size blocks, each holding framesPerBlock frames. */
public final class BlockSeekMap implements SeekableSource {
    private final PacketChunk format;
    private final int framesPerBlock;
    private final long dataStartPosition;
    private final long blockCount;
    private final long durationUs;

    public BlockSeekMap(PacketChunk format, int framesPerBlock, long dataStartPosition, long dataEndPosition) {
        this.format = format;
        this.framesPerBlock = framesPerBlock;
        this.dataStartPosition = dataStartPosition;
        // Trailing bytes that do not fill a whole block are dropped by the integer division.
        this.blockCount = (dataEndPosition - dataStartPosition) / format.flags;
        this.durationUs = blockIndexToTimeUs(blockCount);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public TwoPartKey getSeekPoints(long timeUs) {
        // The block index is rounded down and clamped to the last block. For example, with
        // sampleCount 8000, framesPerBlock 1000 and timeUs 2,600,000, the index is 20, whose block
        // starts at 2,500,000 us. That is before timeUs, so the pair is block 20 and block 21 at
        // 2,625,000 us.
        long blockIndex = MediaUtil2.clamp(timeUs * format.sampleCount / (framesPerBlock * 1000000L), 0, blockCount - 1);
        SeekPoint seekPoint = seekPoint(blockIndex);
        // A block starting at or after timeUs, or the last block with no successor, is returned as
        // both points.
        if (seekPoint.timeUs >= timeUs || blockIndex == blockCount - 1) {
            return new TwoPartKey(seekPoint, seekPoint);
        }
        return new TwoPartKey(seekPoint, seekPoint(blockIndex + 1));
    }

    private SeekPoint seekPoint(long blockIndex) {
        return new SeekPoint(blockIndexToTimeUs(blockIndex), dataStartPosition + blockIndex * format.flags);
    }

    private long blockIndexToTimeUs(long blockIndex) {
        return MediaUtil2.scaleLargeTimestamp(blockIndex * framesPerBlock, 1000000L, format.sampleCount);
    }
}
