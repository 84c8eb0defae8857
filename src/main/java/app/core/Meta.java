package app.core;

/**
 * Metadata given with an analytics service.
 */
public interface Meta {
}
