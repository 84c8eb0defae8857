package app.ads;

/** Marks the constructor of {@link SelectionParametersBuilder} that copies a state. */
public final class BuilderAccessToken {
}
