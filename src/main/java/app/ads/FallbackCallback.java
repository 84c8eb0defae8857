package app.ads;

/** Turns the failure of one adapter's signals into no signals (null), which SignalListTransform leaves out. */
public final class FallbackCallback implements Function {
    public final String adapterClassName;

    public FallbackCallback(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    @Override
    public final Object apply(Object error) {
        return null;
    }
}
