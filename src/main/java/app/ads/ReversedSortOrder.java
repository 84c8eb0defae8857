package app.ads;

/** The reverse of another order; reversing it again gives that order back. */
public final class ReversedSortOrder extends SortOrder {
    public final SortOrder forward;

    public ReversedSortOrder(SortOrder forward) {
        this.forward = forward;
    }

    @Override
    public int compare(Object first, Object second) {
        return forward.compare(second, first);
    }

    @Override
    public SortOrder reverse() {
        return forward;
    }
}
