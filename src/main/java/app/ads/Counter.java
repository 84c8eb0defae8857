package app.ads;

/**
 * Counts the activity of a {@link SlidingWindowQueue}: each offer and poll adds one, each entry
 * dropped as expired takes one off, and an entry handed out by poll starts the count again. The
 * total keeps every addition.
 */
public final class Counter {
  private int count;
  private long total;
  private int resets;

  public final void increment() {
    count++;
    total++;
  }

  public final void decrement() {
    count--;
  }

  public final void reset() {
    count = 0;
    resets++;
  }

  public final int count() {
    return count;
  }

  public final long total() {
    return total;
  }

  /** The additions counted for each reset so far (all of them before the first reset). */
  public final long average() {
    return resets == 0 ? total : total / resets;
  }

  public final String label() {
    return "count " + count + ", total " + total + ", resets " + resets;
  }

  public final Stats stats() {
    return new Stats(count, total);
  }
}
