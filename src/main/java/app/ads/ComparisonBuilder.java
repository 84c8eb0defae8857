package app.ads;

import java.util.Comparator;

/**
 * Compares two objects by a chain of criteria: the first criterion that tells them apart gives the
 * result, later ones only break ties.
 */
public final class ComparisonBuilder {
    private int result;

    private ComparisonBuilder() {
    }

    public static ComparisonBuilder start() {
        return new ComparisonBuilder();
    }

    public ComparisonBuilder compare(Object left, Object right, Comparator comparator) {
        if (result == 0) {
            result = comparator.compare(left, right);
        }
        return this;
    }

    public ComparisonBuilder compareInt(int left, int right) {
        if (result == 0) {
            result = Integer.compare(left, right);
        }
        return this;
    }

    /** False orders before true. */
    public ComparisonBuilder compareBoolean(boolean left, boolean right) {
        if (result == 0) {
            result = Boolean.compare(left, right);
        }
        return this;
    }

    public int result() {
        return result;
    }
}
