package app.core;

/**
 * The component's configuration, as its provider supplies it.
 */
public interface Config2 {
}
