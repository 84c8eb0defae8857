/*
 * Orders samples by their float value through Float.compare, which puts NaN last and -0.0 before
 * 0.0.
 */
package app.ads;

import java.util.Comparator;

/** Orders samples by value. */
public final class ValueComparator implements Comparator<Sample> {
    public static final ValueComparator INSTANCE = new ValueComparator();

    @Override
    public int compare(Sample first, Sample second) {
        return Float.compare(first.value, second.value);
    }
}
