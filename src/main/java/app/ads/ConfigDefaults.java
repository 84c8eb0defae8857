package app.ads;

/** The shared defaults that {@link ConfigHolder} hands out. */
public final class ConfigDefaults {
}
