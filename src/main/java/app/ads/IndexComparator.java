package app.ads;

import java.util.Comparator;

/** Orders samples by the order they were added in. */
public final class IndexComparator implements Comparator<Sample> {
    public static final IndexComparator INSTANCE = new IndexComparator();

    @Override
    public int compare(Sample first, Sample second) {
        return Integer.compare(first.index, second.index);
    }
}
