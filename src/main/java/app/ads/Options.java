package app.ads;

/**
 * The ad's options as its component hands them to the active-view JSON builder ({@link Fetcher}).
 */
public final class Options {
}
