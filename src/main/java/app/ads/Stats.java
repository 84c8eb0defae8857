package app.ads;

/** A {@link Counter}'s count and total at the moment it was taken. */
public final class Stats {
  public final int count;
  public final long total;

  public Stats(int count, long total) {
    this.count = count;
    this.total = total;
  }
}
