package app.ads;

/** Thrown by a {@link RequestResolver} that cannot resolve a request. */
public final class ResolveException extends Exception {
}
