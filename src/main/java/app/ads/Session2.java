package app.ads;

/**
 * A signing session that a {@link SessionHolder} keeps.
 */
public interface Session2 {
}
