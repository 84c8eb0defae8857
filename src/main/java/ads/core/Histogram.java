package ads.core;

import java.util.ArrayList;
import java.util.List;

/** Histogram class, used for counting something that gets sampled. */
public final class Histogram {
  public final String[] names;
  public final double[] upperBounds;
  public final double[] lowerBounds;
  public final int[] counts;
  public int totalCount;

  /** Creates a histogram with the buckets defined by the given entries. */
  public Histogram(SortedEntries entries, SampleConfig config) {
    // Xs become the upper bounds and Ys the lower bounds, one bucket per entry.
    int size = SortedEntries.getXs(entries).size();
    names = (String[]) SortedEntries.getStrings(entries).toArray(new String[size]);
    upperBounds = toDoubleArray(SortedEntries.getXs(entries));
    lowerBounds = toDoubleArray(SortedEntries.getYs(entries));
    counts = new int[size];
    totalCount = 0;
  }

  public static final double[] toDoubleArray(List<Double> objects) {
    double[] ans = new double[objects.size()];
    for (int i = 0; i < ans.length; i++) {
      ans[i] = (Double) objects.get(i);
    }
    return ans;
  }

  /** Returns the buckets corresponding to the histogram. */
  public List<HistogramBucket> getBuckets() {
    List<HistogramBucket> ans = new ArrayList<>(names.length);
    for (int i = 0; i < names.length; i++) {
      ans.add(
          new HistogramBucket(
              names[i],
              lowerBounds[i],
              upperBounds[i],
              (double) counts[i] / (double) totalCount,
              counts[i]));
    }
    return ans;
  }

  /** Add one sample. Both the individual frequencies and the total count get updated. */
  public void addSample(double value) {
    // Counted even when the value falls in no bucket.
    this.totalCount++;
    for (int i = 0; i < lowerBounds.length; i++) {
      if (lowerBounds[i] <= value && value < upperBounds[i]) {
        counts[i]++;
      }
      // The early exit assumes buckets are ordered by ascending lower bound. Example: with [0,10)
      // and [10,20), 15 lands in bucket 1, and -1 stops at bucket 0.
      if (value < lowerBounds[i]) {
        break;
      }
    }
  }
}
