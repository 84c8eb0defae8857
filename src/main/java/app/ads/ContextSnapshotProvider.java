/*
 * Produces a ContextSnapshot from the wrapped provider's context; the provider must be a
 * ContextHolder or the cast throws.
 */
package app.ads;

public final class ContextSnapshotProvider implements Provider3 {
    public final Provider2 provider;

    public ContextSnapshotProvider(Provider2 holderProvider) {
        this.provider = holderProvider;
    }

    @Override
    public final ContextSnapshot get() {
        return ContextSnapshot.of(((ContextHolder) this.provider).getContext());
    }
}
