package app.ads;

/**
 * A window of the last 15 frame timestamps (nanoseconds) for {@link FrameTimingTracker}: once
 * full it gives the time of its first frame and the mean frame duration.
 */
public final class FrameWindow {
    private static final int SIZE = 15;
    private final long[] timestamps = new long[SIZE];
    private int count;
    private int next;

    public void add(long timestampNs) {
        timestamps[next] = timestampNs;
        next = (next + 1) % SIZE;
        if (count < SIZE) {
            count++;
        }
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public boolean isFull() {
        return count == SIZE;
    }

    public void clear() {
        count = 0;
        next = 0;
    }

    /** The oldest timestamp in the window. */
    public long getFirst() {
        return timestamps[count < SIZE ? 0 : next];
    }

    /** The mean duration of the frames in the window. */
    public long getLast() {
        long newest = timestamps[(next + SIZE - 1) % SIZE];
        return count < 2 ? 0 : (newest - getFirst()) / (count - 1);
    }
}
