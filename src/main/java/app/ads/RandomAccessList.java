/*
 * A WrappedList that also declares RandomAccess; it adds nothing beyond the constructor.
 */
package app.ads;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends WrappedList implements RandomAccess {
    public RandomAccessList(MapBasedMultimap multimap, Object obj, List list, WrappedCollection wrapperParent) {
        super(multimap, obj, list, wrapperParent);
    }
}
