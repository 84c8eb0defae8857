/*
 * Declares a callback with no arguments and no result, so it can be a lambda target.
 */
package app.ads;

public interface Runnable2 {
  void run();
}
