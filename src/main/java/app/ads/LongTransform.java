/*
 * Declares one function from a long to a long, so it can be a lambda target.
 */
package app.ads;

public interface LongTransform {
  long apply(long input);
}
