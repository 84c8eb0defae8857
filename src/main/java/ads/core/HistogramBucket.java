/*
 * Immutable record of one histogram bucket, holding its name, lower and upper bounds, percent and
 * count, with equals, hashCode and toString based on those values.
 */
package ads.core;

import app.common.ObjectHelper;

public final class HistogramBucket {
  public final String name;
  public final double minBound;
  public final double maxBound;
  public final double percent;
  public final int count;

  public HistogramBucket(String str, double d, double d2, double d3, int i) {
    this.name = str;
    this.minBound = d;
    this.maxBound = d2;
    this.percent = d3;
    this.count = i;
  }

  /**
   * The name is compared null-safely. percent uses Double.compare, so two NaN percents count as
   * equal, while the bounds and count use plain ==.
   */
  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (!(obj instanceof HistogramBucket)) {
      return false;
    }
    HistogramBucket histogramBucket = (HistogramBucket) obj;
    return ObjectHelper.objectsEqual(name, histogramBucket.name) && maxBound == histogramBucket.maxBound
        && minBound == histogramBucket.minBound && count == histogramBucket.count
        && Double.compare(percent, histogramBucket.percent) == 0;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    String str = name;
    return ObjectHelper.hashAll(str, Double.valueOf(maxBound), Double.valueOf(minBound),
        Double.valueOf(percent), Integer.valueOf(count));
  }

  @Override // java.lang.Object
  public final String toString() {
    // Fields are printed in the order name, minBound, maxBound, percent, count.
    return ObjectHelper
        .toStringHelper(this)
        .addValue("name", name)
        .addValue("minBound", minBound)
        .addValue("maxBound", maxBound)
        .addValue("percent", percent)
        .addValue("count", count).toString();
  }
}
