package app.ads;

/** The handle a {@link TimedResult} was timed for. */
public interface Handle {
}
