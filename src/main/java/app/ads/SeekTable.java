package app.ads;

/** A {@link SeekableSource} backed by tables of byte offsets and timestamps. */
public final class SeekTable implements SeekableSource {

  /** The table of byte offsets. */
  public final long[] positions;

  /** The table of corresponding timestamps (by index). */
  public final long[] timesUs;

  /** The duration. */
  public final long durationUs;

  /** Whether the map is seekable. */
  public final boolean seekable;

  /**
   * @param positions The table of byte offsets.
   * @param timesUs The corresponding timestamps. Must have the same length as {@code positions}.
   * @param durationUs The duration in microseconds.
   */
  public SeekTable(long[] positions, long[] timesUs, long durationUs) {
    Checks.checkArgument(positions.length == timesUs.length);
    int tableSize = timesUs.length;
    seekable = tableSize > 0;
    if (seekable && timesUs[0] > 0) {
      // The wrapped table needs to have a zero entry at the beginning.
      tableSize += 1;
      long[] wrappedPositions = new long[tableSize];
      long[] wrappedTimesUs = new long[tableSize];
      System.arraycopy(positions, 0, wrappedPositions, 1, tableSize - 1);
      System.arraycopy(timesUs, 0, wrappedTimesUs, 1, tableSize - 1);
      this.positions = wrappedPositions;
      this.timesUs = wrappedTimesUs;
    } else {
      this.positions = positions;
      this.timesUs = timesUs;
    }
    this.durationUs = durationUs;
  }

  @Override
  public final boolean isSeekable() {
    return seekable;
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final TwoPartKey getSeekPoints(long timeUs) {
    if (!seekable) {
      return new TwoPartKey(SeekPoint.START, SeekPoint.START);
    }
    int targetSampleIndex = MediaUtil2.binarySearchFloor(timesUs, timeUs, true, true);
    SeekPoint seekPoint = new SeekPoint(timesUs[targetSampleIndex], positions[targetSampleIndex]);
    if (seekPoint.timeUs == timeUs || targetSampleIndex == timesUs.length - 1) {
      return new TwoPartKey(seekPoint, seekPoint);
    } else {
      SeekPoint secondSeekPoint =
          new SeekPoint(timesUs[targetSampleIndex + 1], positions[targetSampleIndex + 1]);
      return new TwoPartKey(seekPoint, secondSeekPoint);
    }
  }

}
