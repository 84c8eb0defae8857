/*
 * Static factories that return a HashCollectionBuilder, or a SortedCollectionBuilder wrapping the
 * given comparator.
 */
package app.ads;

import java.util.Comparator;

public class CollectionFactory {
   public CollectionFactory(HashCollectionBuilder builder) {
   }

   public static CollectionBuilder createBuffer(int expectedSize) {
      return new HashCollectionBuilder(8);
   }

   public static CollectionBuilder createSorted(Comparator comparator) {
      return new SortedCollectionBuilder(comparator);
   }
}
