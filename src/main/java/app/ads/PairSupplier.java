/*
 * Each get call reads the first supplier, then the second, and pairs the results as a Clock and a
 * Timer in a new PairValue. A value of another type throws ClassCastException.
 */
package app.ads;

import app.util.Clock;

public final class PairSupplier implements Provider3 {
    public final Provider2 firstSupplier;
    public final Provider2 secondSupplier;

    public PairSupplier(Provider2 firstSupplier, Provider2 secondSupplier) {
        this.firstSupplier = firstSupplier;
        this.secondSupplier = secondSupplier;
    }

    @Override
    public final PairValue get() {
        Clock expectingEncryptionClock = (Clock) this.firstSupplier.get();
        Object timer = this.secondSupplier.get();
        return new PairValue(expectingEncryptionClock, (Timer) timer);
    }
}
