/*
 * Contract for asking whether an integer-identified flag is set.
 */
package app.ads;

public interface FlagChecker {
  boolean isFlagSet(int i);
}
