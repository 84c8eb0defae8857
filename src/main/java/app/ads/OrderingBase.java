package app.ads;

import java.util.Comparator;

/**
 * One step of a chain of comparisons: while all steps so far were equal it is the active
 * {@link OrderingResult}, which compares the next pair; after the first difference it is less or
 * greater, which ignores every further pair and keeps that result.
 */
public abstract class OrderingBase {
    public static final OrderingBase ACTIVE = new OrderingResult();
    public static final OrderingBase LESS = new Decided(-1);
    public static final OrderingBase GREATER = new Decided(1);

    public OrderingBase(Object unused) {
    }

    public static OrderingBase active() {
        return ACTIVE;
    }

    public static OrderingBase less() {
        return LESS;
    }

    public static OrderingBase greater() {
        return GREATER;
    }

    public abstract OrderingBase compare(Object first, Object second, Comparator comparator);

    public abstract OrderingBase compare(int first, int second);

    public abstract OrderingBase compareFalseFirst(boolean first, boolean second);

    public abstract OrderingBase compareTrueFirst(boolean first, boolean second);

    /** Negative, zero or positive, as the chain found the first value less, equal or greater. */
    public abstract int result();

    /** The state after a difference: every further comparison keeps the result. */
    static final class Decided extends OrderingBase {
        final int result;

        Decided(int result) {
            super(null);
            this.result = result;
        }

        @Override
        public OrderingBase compare(Object first, Object second, Comparator comparator) {
            return this;
        }

        @Override
        public OrderingBase compare(int first, int second) {
            return this;
        }

        @Override
        public OrderingBase compareFalseFirst(boolean first, boolean second) {
            return this;
        }

        @Override
        public OrderingBase compareTrueFirst(boolean first, boolean second) {
            return this;
        }

        @Override
        public int result() {
            return result;
        }
    }
}
