/*
 * Tracks a sliding window of weighted samples and returns their weighted median. The window is
 * capped at a total weight of 2000 by trimming weight from the oldest samples. The same list is
 * sorted by insertion index when adding and by value when querying. sortOrder records the current
 * ordering, so a run of same-kind calls sorts only once. Removed samples go into a five-slot pool
 * for reuse, which cuts down on allocation.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Keeps a sliding window of weighted samples, up to a total weight of 2000, and reports their
 * weighted median.
 */
public final class SlidingPercentile {
    public static final Comparator<Sample> indexComparator = IndexComparator.INSTANCE;
    public static final Comparator<Sample> valueComparator = ValueComparator.INSTANCE;
    public final Sample[] recycledSamples;
    public final ArrayList<Sample> samples;
    /**
     * nextIndex is the insertion counter. reset sets it back to zero, and it gives each sample the
     * index it is ordered by when adding.
     */
    public int nextIndex;
    public int recycledCount;
    /**
     * sortOrder is -1 for unknown order, 0 for sorted by value and 1 for sorted by insertion
     * index.
     */
    public int sortOrder;
    public int totalWeight;

    public SlidingPercentile(int maxWeight) {
        this.samples = new ArrayList();
        this.recycledSamples = new Sample[5];
        this.sortOrder = -1;
    }

    // The argument is not used; the median (half of the total weight) is always returned.
    public float getPercentile(float percentile) {
        if (this.sortOrder != 0) {
            Collections.sort(this.samples, valueComparator);
            this.sortOrder = 0;
        }
        // Example: values 3, 5 and 9 with weights 1, 2 and 1 give a total of 4 and a target of 2.
        // The running sum is 1 after 3 and 3 after 5, so 5 is returned.
        float target = ((float) this.totalWeight) * 0.5F;
        int i = 0;
        int cumulativeWeight = 0;
        while (i < this.samples.size()) {
            Sample sample = this.samples.get(i);
            cumulativeWeight += sample.weight;
            if (((float) cumulativeWeight) >= target) {
                return sample.value;
            }
            i++;
        }
        // An empty window has no median and yields NaN. Otherwise, if the running sum never
        // reaches the target, the largest value is returned.
        if (this.samples.isEmpty()) {
            return Float.NaN;
        }
        ArrayList<Sample> list = this.samples;
        return list.get(list.size() - 1).value;
    }

    public void reset() {
        this.samples.clear();
        this.sortOrder = -1;
        this.nextIndex = 0;
        this.totalWeight = 0;
    }

    public void addSample(int weight, float value) {
        if (this.sortOrder != 1) {
            // Index order puts the oldest sample at position 0, which the trimming loop below
            // relies on.
            Collections.sort(this.samples, indexComparator);
            this.sortOrder = 1;
        }
        // A pooled Sample is reused when one is available, and all three of its fields are
        // overwritten.
        Sample sample = this.recycledCount > 0 ? this.recycledSamples[--this.recycledCount] : new Sample(null);
        int index = this.nextIndex;
        this.nextIndex = index + 1;
        sample.index = index;
        sample.weight = weight;
        sample.value = value;
        this.samples.add(sample);
        this.totalWeight += weight;
        while (true) {
            int total = this.totalWeight;
            // Example: with a total of 1900, adding weight 300 gives 2200, an excess of 200. An
            // oldest sample of weight 150 is removed, leaving 2050 with an excess of 50. The next
            // oldest, of weight 400, is cut to 350, bringing the total to exactly 2000.
            if (total > 2000) {
                int excess = total - 2000;
                Sample oldest = this.samples.get(0);
                int oldestWeight = oldest.weight;
                if (oldestWeight <= excess) {
                    this.totalWeight -= oldestWeight;
                    this.samples.remove(0);
                    int count = this.recycledCount;
                    // When the five-slot pool is full, the removed sample is dropped and left for
                    // garbage collection.
                    if (count < 5) {
                        Sample[] recycled = this.recycledSamples;
                        this.recycledCount = count + 1;
                        recycled[count] = oldest;
                    }
                } else {
                    // Shrinking a sample partly, rather than removing it, keeps the total at
                    // exactly 2000 while the sample stays in the window.
                    oldest.weight = oldestWeight - excess;
                    this.totalWeight -= excess;
                }
            } else {
                return;
            }
        }
    }
}
