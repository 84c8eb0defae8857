package app.ads;

/** What a search window tells about a target time: where to look next, or where it is. */
public final class SeekResult {
    /** The window held no timestamp. */
    public static final int TYPE_NO_TIMESTAMP = -3;
    /** Every timestamp in the window is after the target. */
    public static final int TYPE_TOO_HIGH = -1;
    /** Every timestamp in the window is before the target. */
    public static final int TYPE_TOO_LOW = -2;
    /** The target lies in the window, at the position. */
    public static final int TYPE_WITHIN = 0;

    public static final SeekResult NO_SEEK = new SeekResult(TYPE_NO_TIMESTAMP, -9223372036854775807L, -1);

    public final int type;
    public final long timestampUs;
    public final long position;

    private SeekResult(int type, long timestampUs, long position) {
        this.type = type;
        this.timestampUs = timestampUs;
        this.position = position;
    }

    /** The window starts after the target: its first timestamp and the window's start. */
    public static SeekResult seekTo(long timestampUs, long position) {
        return new SeekResult(TYPE_TOO_HIGH, timestampUs, position);
    }

    /** The window ends before the target: its last timestamp and the window's end. */
    public static SeekResult seekBetween(long timestampUs, long position) {
        return new SeekResult(TYPE_TOO_LOW, timestampUs, position);
    }

    public static SeekResult seekWithin(long position) {
        return new SeekResult(TYPE_WITHIN, -9223372036854775807L, position);
    }
}
