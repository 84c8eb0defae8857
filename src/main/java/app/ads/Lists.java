/*
 * Builds lists: an empty ArrayList presized after a non-negative capacity check, and a
 * TransformingList over a list and a function.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

/** Static utility methods pertaining to {@link List} instances. */
public  final class Lists {
  public static ArrayList newArrayList(int initialCapacity) {
    Checks.checkNonNegative(initialCapacity, "initialArraySize");
    return new ArrayList(initialCapacity);
  }

    /**
     * Hands back a TransformingList made from the given list and function.
     */
    public static List wrapList(List transformation, Function function) {
    return new TransformingList(transformation, function);
  }
}
