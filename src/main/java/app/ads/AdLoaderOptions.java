package app.ads;

/** The options an {@link AdLoaderBuilder3} is made with. */
public final class AdLoaderOptions {
}
