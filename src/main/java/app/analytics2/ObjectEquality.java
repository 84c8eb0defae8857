/*
 * Null-tolerant equality: identical references, including two nulls, match; a null first argument
 * matches nothing else; otherwise equals decides.
 */
package app.analytics2;

public final class ObjectEquality {

  /**
   * Determines whether two Objects are equal.
   */
  public static boolean equal(Object objectOne, Object objectTwo) {
    if (objectOne == objectTwo) {
      return true;
    }
    if (objectOne == null) {
      return false;
    }
    return objectOne.equals(objectTwo);
  }
}
