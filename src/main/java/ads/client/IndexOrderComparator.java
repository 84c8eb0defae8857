/*
 * Sorts strings by their position in the shared OrderedValues.list, which is read again on every
 * compare.
 */
package ads.client;

import java.util.Comparator;
import java.util.List;

import adapi.OrderedValues;

/**
 * Orders strings by their position in {@link OrderedValues#list}.
 */
public final class IndexOrderComparator implements Comparator<Object> {
    public static final IndexOrderComparator INSTANCE = new IndexOrderComparator();

    @Override
    public final int compare(Object o, Object o2) {
        List<String> list = (List<String>) OrderedValues.list;
        // A string absent from the list has index -1 and sorts first; for example, a missing
        // string against one at index 2 gives -3. Non-strings throw ClassCastException.
        return list.indexOf((String) o) - list.indexOf((String) o2);
    }
}
