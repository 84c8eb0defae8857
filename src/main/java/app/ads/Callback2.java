/*
 * Callback with no arguments and no result, run only for its side effects.
 */
package app.ads;

public interface Callback2 {
  void run();
}
