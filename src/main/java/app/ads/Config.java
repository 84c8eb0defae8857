package app.ads;

/** The ad size configuration that an ad host or web view is laid out with. */
public final class Config {
}
