package app.ads;

/** Completes a {@link Result}. */
public interface Completion {
}
