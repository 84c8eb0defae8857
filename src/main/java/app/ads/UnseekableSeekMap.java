/*
 * Seek map that reports no data end position (-1) and maps every position to time 0.
 */
package app.ads;

public final class UnseekableSeekMap extends SeekMapBase implements SeekMap {
    public UnseekableSeekMap() {
        super(-9223372036854775807L, 0L);
    }

    @Override
    public final long getDataEndPosition() {
        return -1L;
    }

    @Override
    public final long getTimeUsAtPosition(long j) {
        return 0L;
    }
}
