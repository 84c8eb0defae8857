package app.ads;

/** A config under its name. */
public final class NamedConfig {
    public final String name;
    public final Config config;

    public NamedConfig(String name, Config config) {
        this.name = name;
        this.config = config;
    }
}
