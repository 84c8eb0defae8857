/*
 * Provider that, on each get, takes a ClockedStateTracker from the delegate and wraps it in a new
 * TrackerHolder.
 */
package app.ads;

public final class ParcelSupplier implements Provider3 {
    public final Provider2 delegate;

    public ParcelSupplier(Provider2 param) {
        this.delegate = param;
    }

    @Override
    public final Object get() {
        ClockedStateTracker param = (ClockedStateTracker) delegate.get();
        return new TrackerHolder(param);
    }
}
