package app.ads;

/** A point in time recorded under a label, with the entry it follows (either may be null). */
public final class FlagEntry {
  public final long timestampMs;
  public final String label;
  public final FlagEntry previous;

  public FlagEntry(long timestampMs, String label, FlagEntry previous) {
    this.timestampMs = timestampMs;
    this.label = label;
    this.previous = previous;
  }
}
