package app.ads;

/** Thrown when an {@link AudioDecoder} cannot be configured for a format. */
public final class ConfigureException extends Exception {
}
