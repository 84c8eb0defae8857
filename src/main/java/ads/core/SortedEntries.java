/*
 * Keeps three parallel lists ordered by ascending x, then y, and hands itself to a Histogram on
 * build.
 */
package ads.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorted List of Entries for a {@link Histogram}.
 */
public final class SortedEntries {
  public final List strings = new ArrayList<>();
  public final List xs = new ArrayList<>();
  public final List ys = new ArrayList<>();

  public static List getYs(SortedEntries entries) { return entries.ys; }

  public static List getXs(SortedEntries entries) { return entries.xs; }

  public static List getStrings(SortedEntries entries) { return entries.strings; }

  /**
   * Inserts after every entry with a smaller x, or with the same x and a y that is not larger, so
   * ties keep insertion order. For example, with (1,2) and (1,5) stored, adding (1,3) lands at
   * index 1.
   */
  public final SortedEntries insertSorted(String str, double x, double y) {
    int index = 0;
    while (index < this.strings.size()) {
      double yValue = (Double) this.ys.get(index);
      double xValue = (Double) this.xs.get(index);
      if (x < yValue) {
        break;
      } else if (yValue == x && y < xValue) {
        break;
      }
      index++;
    }

    this.strings.add(index, str);
    // ys holds the x arguments and xs holds the y arguments, which matches the reads in the loop
    // above.
    this.ys.add(index, x);
    this.xs.add(index, y);
    return this;
  }

  public final Histogram build() {
    return new Histogram(this, null);
  }
}
