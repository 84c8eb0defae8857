/*
 * Each comparison maps its sign through fromSign to less, greater or active, and result reports 0.
 */
package app.ads;

import java.util.Comparator;

public final class OrderingResult extends OrderingBase {
    public OrderingResult() {
        super(null);
    }

    public static final OrderingBase fromSign(int sign) {
        return sign < 0 ? OrderingBase.less() : sign > 0 ? OrderingBase.greater() : OrderingBase.active();
    }

    @Override
    public final OrderingBase compareFalseFirst(boolean first, boolean second) {
        return fromSign(Boolean.compare(first, second));
    }

    @Override
    public final int result() {
        return 0;
    }

    @Override
    public final OrderingBase compare(Object first, Object second, Comparator comparator) {
        return fromSign(comparator.compare(first, second));
    }

    @Override
    public final OrderingBase compareTrueFirst(boolean first, boolean second) {
        // The arguments are swapped so true sorts first: compareTrueFirst(true, false) computes
        // Boolean.compare(false, true) = -1, giving less.
        return fromSign(Boolean.compare(second, first));
    }

    @Override
    public final OrderingBase compare(int first, int second) {
        return fromSign(first < second ? -1 : first > second ? 1 : 0);
    }
}
