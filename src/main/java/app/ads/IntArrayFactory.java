/*
 * Returns a new one-element int array holding 1 on each call.
 */
package app.ads;

public final class IntArrayFactory {
  public static int[] createIntArray() { return new int[] { 1 }; }
}
