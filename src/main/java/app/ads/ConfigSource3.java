package app.ads;

/** The configuration module of ads.ServiceBundle; the bundle only holds it. */
public final class ConfigSource3 {
}
