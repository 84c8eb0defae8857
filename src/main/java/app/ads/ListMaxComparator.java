/*
 * Orders lists of TrackCandidate by their largest element, using compareCandidates.
 * Collections.max throws on an empty list, so each list compared needs at least one element.
 */
package app.ads;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListMaxComparator implements Comparator {

    public static final ListMaxComparator INSTANCE = new ListMaxComparator();

    @Override
    public final int compare(Object first, Object second) {
        List list = (List) first;
        List list2 = (List) second;
        return ((TrackCandidate) Collections.max(list)).compareCandidates((TrackCandidate) Collections.max(list2));
    }
}
