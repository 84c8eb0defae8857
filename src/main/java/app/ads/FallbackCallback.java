package app.ads;

/** Turns the failure of one adapter's signals into that adapter's error result. */
public final class FallbackCallback implements Function {
    public final String adapterClassName;

    public FallbackCallback(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    @Override
    public final Object apply(Object error) {
        return RtbSignalsCallback.result(this.adapterClassName, "error", String.valueOf(((Throwable) error).getMessage()));
    }
}
