package app.ads;

/**
 * The active-view data of one ad: whether it counts as visible, when that was seen, and the
 * visibility result it was taken from.
 */
public final class ActiveViewState {
    public boolean visible;
    public long timestamp;
    public CallbackResult viewState;
}
