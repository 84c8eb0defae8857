package app.ads;

/** One input's value as a {@link ListFutureCombiner} keeps it, in the input's slot. */
public final class FutureResult {
    public final Object value;

    public FutureResult(Object value) {
        this.value = value;
    }
}
