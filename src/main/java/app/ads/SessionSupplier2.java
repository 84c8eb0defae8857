/*
 * Each get() casts the delegate to AdSessionProvider, creates a new holder and wraps it in a fresh
 * VideoEventForwarder.
 */
package app.ads;

public final class SessionSupplier2 implements Provider3 {
    public final Provider2 delegate;

    public SessionSupplier2(Provider2 state) {
        this.delegate = state;
    }

    @Override
    public final VideoEventForwarder get() {
        NativeAdHolder holder = ((AdSessionProvider) delegate).createHolder();
        return new VideoEventForwarder(holder);
    }
}
