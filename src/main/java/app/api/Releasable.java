package app.api;

/**
 * An object that can be released by calling {@link #release()}.
 */
public interface Releasable {
  /** Releases an object. */
  void release();
}
