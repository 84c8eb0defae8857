package app.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Mapper function that filters out {@code null} entries from an input {@link List}.
 */
public final class NonNullListFilter implements Function {
    public static final NonNullListFilter INSTANCE = new NonNullListFilter();

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        ArrayList arrayList = new ArrayList<>();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next != null) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
