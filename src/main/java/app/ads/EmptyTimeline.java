package app.ads;

public final class EmptyTimeline extends Timeline2 {
    public EmptyTimeline() {}

    @Override
    public final int getWindowCount() {
        return 0;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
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
    public final Window getWindow(int windowIndex, Window window, long defaultPositionUs) {
        throw new IndexOutOfBoundsException();
    }
}
