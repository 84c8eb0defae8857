package app.core;

/**
 * The settings a request or an analytics service is configured with.
 */
public interface Settings {
}
