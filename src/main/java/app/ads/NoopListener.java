package app.ads;

/**
 * Declares no members of its own beyond implementing Listener.
 */
public final class NoopListener implements Listener {
}
