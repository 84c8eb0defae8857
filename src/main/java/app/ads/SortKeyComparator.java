/*
 * Orders ShingleEntry objects by tokenSize, then by shingleHash, both ascending; e.g. token sizes
 * 2 and 3 put the size-2 entry first. The constructor argument is not kept.
 */
package app.ads;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator
{
    public SortKeyComparator(SimhashComputer s0) {
    }
    
    @Override
    public final int compare(final Object o1, final Object o2) {
        final ShingleEntry hashEntry = (ShingleEntry)o1;
        final ShingleEntry hashEntry2 = (ShingleEntry)o2;
        int n;
        if ((n = hashEntry.tokenSize - hashEntry2.tokenSize) == 0) {
            n = (int)(hashEntry.shingleHash - hashEntry2.shingleHash);
        }
        return n;
    }
}
