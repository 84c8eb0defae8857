/*
 * Ordering base class with factory methods. naturalOrder returns a shared instance, from wraps a
 * plain Comparator unless it is already a SortOrder, and reverse wraps this ordering in a
 * ReversedSortOrder.
 */
package app.ads;

import java.util.Comparator;

public abstract class SortOrder implements Comparator {
   public static SortOrder naturalOrder() {
      return NaturalSortOrder.INSTANCE;
   }

   @Override
   public abstract int compare(Object first, Object second);

   public static SortOrder from(Comparator comparator) {
      return (SortOrder) (comparator instanceof SortOrder ? (SortOrder)comparator : new ComparatorOrdering(comparator));
   }

   public SortOrder reverse() {
      return new ReversedSortOrder(this);
   }
}
