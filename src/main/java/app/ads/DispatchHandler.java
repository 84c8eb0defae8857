package app.ads;

/** Receives the dispatch calls that a {@link DispatchTask4} defers. */
public interface DispatchHandler {
    void dispatch(Object source, Object params, DispatchContext context, DispatchExtras extras);
}
