package app.listener;

/**
 * A listener with no callbacks of its own; NoOpListener implements it.
 */
public interface Listener {
}
