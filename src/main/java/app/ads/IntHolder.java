package app.ads;

/**
 * Mutable holder for an {@code int}.
 */
public final class IntHolder {

  /**
   * Starts at 0; public and unsynchronized, so any holder may change it.
   */
  public int value;
}
