/*
 * Represents a timeline with no windows and no periods, so both counts are zero and uid lookup
 * returns -1. Every accessor that takes an index throws IndexOutOfBoundsException, since no index
 * is valid.
 */
package app.ads;

public final class EmptyTimeline extends Timeline {
    public EmptyTimeline() {}

    @Override
    public final int getWindowCount() {
        return 0;
    }

    @Override
    public final TimedValueHolder getPeriod(int periodIndex, TimedValueHolder period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        return -1;
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Window getWindowWithPosition(int windowIndex, Window window, boolean setIds, long defaultPositionUs) {
        throw new IndexOutOfBoundsException();
    }
}
