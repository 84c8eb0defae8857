package app.ads;

/** The module that the components hand ResultSupplier; it calls nothing on it. */
public final class Dependencies {
}
