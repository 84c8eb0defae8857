package app.ads;

public abstract class Timeline {
  public abstract TimedValueHolder getPeriod(int periodIndex, TimedValueHolder period,
      boolean setIds);
  public abstract Window getWindowWithPosition(int windowIndex, Window window,
      boolean setIds, long defaultPositionUs);
  public abstract int getWindowCount();
  public abstract int getPeriodCount();
  public abstract int getIndexOfPeriod(Object uid);
  public abstract Object getUidOfPeriod(int periodIndex);
  /**
   * Returns whether the timeline is empty.
   */
  public final boolean isEmpty() {
    return getPeriodCount() == 0;
  }

  /**
   * An empty timeline.
   */
  public static final Timeline EMPTY =
      new EmptyTimeline();

  /**
   * Returns the window at the given index, populated with a default position of zero. The
   * {@code setIds} argument is ignored and ids are never set.
   *
   * @param windowIndex The index of the window.
   * @param window A {@link Window} to be populated.
   * @return The populated {@link Window}, for convenience.
   */
  public final Window getWindow(int windowIndex, Window window, boolean setIds) {
    return getWindowWithPosition(windowIndex, window, /* setIds= */ false, /* defaultPositionUs= */ 0L);
  }

  /**
   * Returns the index that follows {@code windowIndex} for the given {@code repeatMode}
   * (0, 1 or 2), or -1 if there is none.
   */
  public final int getNextWindowIndex(int windowIndex, TimedValueHolder period, Window window,
      int repeatMode) {
    getPeriod(windowIndex, period, /* setIds= */ false);
    getWindow(windowIndex, window, /* setIds= */ false);

    int nextIndex = windowIndex + 1;
    // Only the last index, or repeating one, departs from the index after it.
    if (windowIndex == getPeriodCount() - 1 || repeatMode == 1) {
      switch (repeatMode) {
        case 0:
          if (getPeriodCount() - 1 == windowIndex) {
            nextIndex = -1;
          }
          break;
        case 1:
          nextIndex = windowIndex;
          break;
        case 2:
          if (getPeriodCount() - 1 == windowIndex) {
            nextIndex = 0;
          }
          break;
        default:
          throw new IllegalStateException();
      }
      if (nextIndex == -1) {
        return -1;
      }
      getWindow(nextIndex, window, /* setIds= */ false);
      return nextIndex;
    }
    return windowIndex + 1;
  }
}
