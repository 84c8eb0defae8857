package app.measurement;

/**
 * Whether the remote config check is on (ConfigHolder's flag).
 */
public interface ConfigSource {
    boolean hasConfig();
}
