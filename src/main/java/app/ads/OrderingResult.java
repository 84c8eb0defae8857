package app.ads;

import java.util.Comparator;

public final class OrderingResult extends OrderingBase {
    public OrderingResult() {
        super(null);
    }

    public static final OrderingBase fromSign(int i) {
        // A negative sign maps to less, a positive sign to greater, and zero keeps this active
        // state.
        return i < 0 ? OrderingBase.less() : i > 0 ? OrderingBase.greater() : OrderingBase.active();
    }

    @Override
    public final OrderingBase compareFalseFirst(boolean z, boolean z2) {
        return fromSign(Boolean.compare(z, z2));
    }

    @Override
    public final int result() {
        // In the active state no difference has been found yet, so the result is 0.
        return 0;
    }

    @Override
    public final OrderingBase compare(Object obj, Object obj2, Comparator comparator) {
        return fromSign(comparator.compare(obj, obj2));
    }

    @Override
    public final OrderingBase compareTrueFirst(boolean z, boolean z2) {
        return fromSign(Boolean.compare(z2, z));
    }

    @Override
    public final OrderingBase compare(int i, int i2) {
        // Compares the ints directly instead of subtracting them, so extreme values cannot
        // overflow.
        return fromSign(i < i2 ? -1 : i > i2 ? 1 : 0);
    }
}
