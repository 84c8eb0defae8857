package app.ads;

/** What a {@link DispatchTask4} hands to its handler: the source and its parameters. */
public final class DispatchRequest {
    public final Object source;
    public final Object params;

    public DispatchRequest(Object source, Object params) {
        this.source = source;
        this.params = params;
    }
}
