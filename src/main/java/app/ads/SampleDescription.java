package app.ads;

/** One of the sample descriptions a {@link Track} holds. */
public final class SampleDescription {
}
