package app.ads;

/**
 * A timeline of one period in one window, of a known duration (or -9223372036854775807 while
 * unknown). The period's holder gets the duration as its timestampUs and this timeline as its key.
 */
public final class StaticTimeline extends Timeline {
    public final long durationUs;
    public final boolean isSeekable;

    public StaticTimeline(long durationUs, boolean isSeekable) {
        this.durationUs = durationUs;
        this.isSeekable = isSeekable;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final TimedValueHolder getPeriod(int periodIndex, TimedValueHolder period, boolean setIds) {
        Checks.checkElementIndex(periodIndex, 1, "periodIndex");
        period.timestampUs = durationUs;
        period.key = setIds ? this : null;
        return period;
    }

    @Override
    public final Window getWindowWithPosition(int windowIndex, Window window, boolean setIds, long defaultPositionUs) {
        Checks.checkElementIndex(windowIndex, 1, "windowIndex");
        return window;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        return uid == this ? 0 : -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Checks.checkElementIndex(periodIndex, 1, "periodIndex");
        return this;
    }
}
