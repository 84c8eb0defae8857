/*
 * Static helpers that pre-size collections for an expected number of entries.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public final class CollectionFactory2 {
  public static int calculateCapacity(int expectedSize) {
    if (expectedSize < 3) {
      return expectedSize + 1;
    }
    if (expectedSize < 1073741824) {
      // Divides by the 0.75 load factor and adds one: 12 gives 12 / 0.75 + 1 = 17.
      return (int) (expectedSize / 0.75F + 1.0F);
    }
    return Integer.MAX_VALUE;
  }

  public static HashSet newHashSet(int expectedSize) {
    return new HashSet(calculateCapacity(expectedSize));
  }

  public static List newArrayList(int expectedSize) {
    if (expectedSize == 0) {
      // Zero yields the immutable shared empty list, which rejects adds.
      return Collections.emptyList();
    }
    return new ArrayList(expectedSize);
  }

  public static LinkedHashMap newLinkedHashMap(int expectedSize) {
    return new LinkedHashMap(calculateCapacity(expectedSize));
  }
}
