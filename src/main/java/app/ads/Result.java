package app.ads;

/** A result, as {@link ResultCallback4} and {@link TaggedResult} carry it. */
public interface Result {
}
