package app.ads;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator
{
    public SortKeyComparator(SimhashComputer s0) {
    }
    
    @Override
    public final int compare(final Object o1, final Object o2) {
        final HashEntry hashEntry = (HashEntry)o1;
        final HashEntry hashEntry2 = (HashEntry)o2;
        int n;
        if ((n = hashEntry.count - hashEntry2.count) == 0) {
            n = (int)(hashEntry.hash - hashEntry2.hash);
        }
        return n;
    }
}
