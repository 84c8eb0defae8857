package app.ads;

/**
 * SeekMap whose five methods each throw NullPointerException, since throw null raises that
 * exception, so no query returns a value.
 */
public final class StubSeekMap implements SeekMap {

  @Override
  public boolean isSeekable() {
    throw null;
  }

  @Override
  public long getDataEndPosition() {
    throw null;
  }

  @Override
  public TwoPartKey getSeekPoints(long timeUs) {
    throw null;
  }

  @Override
  public long getDurationUs() {
    throw null;
  }

  @Override
  public long getTimeUsAtPosition(long position) {
    throw null;
  }
}
