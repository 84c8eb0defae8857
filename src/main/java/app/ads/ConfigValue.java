package app.ads;

/** The configuration of one load, as a {@link TokenConfigPair} carries it with its request. */
public interface ConfigValue {
}
