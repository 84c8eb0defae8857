package app.ads;

/** Thrown when querying the underlying media codecs fails. */
public final class CodecQueryException extends Exception {
  /**
   * Construct a new instance with the specified underlying cause.
   *
   * @param cause The cause of the failure.
   * @param options The options used; not stored.
   */
    public CodecQueryException(Throwable cause, QueryOptions options) {
        // The message is fixed; the cause carries the details, and the options are dropped.
        super("Failed to query underlying media codecs", cause);
    }
}
