/*
 * Finds a seek point in an MPEG transport stream. It peeks a window of bytes from the current
 * input position and scans its 188-byte packets for PCR timestamps on one PID. Each PCR is mapped
 * through the TimestampAdjuster and compared with the target time. The result is a packet inside
 * the window, a time past the target, the last time seen, or no seek. reset empties the packet
 * buffer.
 */
package app.ads;

public final class TsSeeker implements Extractor {
    public final ParsableByteArray packetBuffer;
    public final int pid;
    public final TimestampAdjuster timestampAdjuster;
    private final int byteLimit;

    @Override
    public final void reset() {
        // Drops the buffered bytes by pointing the buffer at MediaUtil2.PADDING with a limit of 0.
        this.packetBuffer.reset(MediaUtil2.PADDING, 0);
    }

    public TsSeeker(int pid, TimestampAdjuster timestampAdjuster, int byteLimit) {
        this.pid = pid;
        this.timestampAdjuster = timestampAdjuster;
        this.byteLimit = byteLimit;
        this.packetBuffer = new ParsableByteArray();
    }

    // Scans the next TS packets for the PCR closest to the target time.
    @Override
    public final SeekResult read(ExtractorInput extractorInput, long targetTimeUs) {
        long position = extractorInput.getPosition();
        // The byte limit given at construction, capped by the bytes left in the input.
        int bytesToSearch = (int) Math.min((long) this.byteLimit, extractorInput.getLength() - position);
        this.packetBuffer.ensureCapacity(bytesToSearch);
        byte[] data = this.packetBuffer.getData();
        ((BufferedExtractorInput) extractorInput).peekFully(data, 0, bytesToSearch, false);
        this.packetBuffer.reset(data, bytesToSearch);
        ParsableByteArray parsableByteArray = this.packetBuffer;
        int limit = parsableByteArray.limit();
        long lastPacketEnd = -1L;
        long lastPcrPosition = -1L;
        // This value marks no timestamp; the check below treats a parsePcr result equal to it as a
        // packet with no PCR for this PID.
        long lastPcrTimeUs = -9223372036854775807L;
        while (parsableByteArray.bytesLeft() >= 188) {
            int syncPosition = TsPacketUtil.findSyncBytePosition(parsableByteArray.getData(), parsableByteArray.getPosition(), limit);
            int packetEnd = syncPosition + 188;
            // Stops when the packet that starts at the found sync byte would run past the data.
            if (packetEnd > limit) {
                break;
            }
            long parsePcr = TsPacketUtil.parsePcr(parsableByteArray, syncPosition, this.pid);
            if (parsePcr != -9223372036854775807L) {
                long pcrTimeUs = this.timestampAdjuster.adjustTimestamp(parsePcr);
                // With no earlier PCR, reports this PCR's time with the window start; otherwise
                // returns the packet holding the last PCR at or before the target.
                if (pcrTimeUs > targetTimeUs) {
                    if (lastPcrTimeUs == -9223372036854775807L) {
                        return SeekResult.seekTo(pcrTimeUs, position);
                    }
                    return SeekResult.seekWithin(position + lastPcrPosition);
                }
                // A PCR less than 100000 microseconds before the target is close enough. Example:
                // target 5000000 and PCR 4950000 return this packet, while PCR 4800000 is
                // remembered and the scan goes on.
                if (100000L + pcrTimeUs > targetTimeUs) {
                    return SeekResult.seekWithin(position + syncPosition);
                }
                lastPcrPosition = syncPosition;
                lastPcrTimeUs = pcrTimeUs;
            }
            parsableByteArray.setPosition(packetEnd);
            lastPacketEnd = packetEnd;
        }
        // Every PCR found was earlier than the target, so the last one's time is reported with the
        // end of the last full packet; with no PCR at all there is no seek.
        return lastPcrTimeUs != -9223372036854775807L ? SeekResult.seekBetween(lastPcrTimeUs, position + lastPacketEnd) : SeekResult.NO_SEEK;
    }
}
