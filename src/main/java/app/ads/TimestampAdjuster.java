package app.ads;

/**
 * Turns 33-bit MPEG timestamps (90 kHz ticks, wrapping around) into microseconds that start at a
 * given first sample time and keep growing across wraparounds.
 */
public final class TimestampAdjuster {
    private static final long WRAP = 1L << 33;
    private final long firstSampleTimestampUs;
    private long timestampOffsetUs = -9223372036854775807L;
    private long lastTimestamp = -9223372036854775807L;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    /** The time of a 33-bit timestamp; the unset time stays unset. */
    public long adjustTimestamp(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            return timestamp;
        }
        if (lastTimestamp != -9223372036854775807L) {
            // Take the wrap count that puts the timestamp closest to the last one.
            long wraps = (lastTimestamp + WRAP / 2) / WRAP;
            long below = timestamp + WRAP * (wraps - 1);
            long within = timestamp + WRAP * wraps;
            timestamp = Math.abs(below - lastTimestamp) < Math.abs(within - lastTimestamp) ? below : within;
        }
        long timeUs = timestamp * 1000000L / 90000L;
        if (timestampOffsetUs == -9223372036854775807L) {
            timestampOffsetUs = firstSampleTimestampUs - timeUs;
        }
        lastTimestamp = timestamp;
        return timeUs + timestampOffsetUs;
    }
}
