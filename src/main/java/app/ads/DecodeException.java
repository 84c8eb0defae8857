package app.ads;

/** Thrown when an {@link AudioDecoder} is given input it cannot read. */
public final class DecodeException extends Exception {
}
