/*
 * Checks three collection helpers: a list multimap built on MapBasedMultimap over a TreeMap,
 * CompactMap removal through its key iterator, and an immutable list builder. The multimap test
 * edits through asMap's list view and through the values iterator. It checks that the total size
 * stays in step, that emptying a key's list drops the key, and that adding through the same view
 * brings the key back.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class CollectionsJobsTest {

    /** A list multimap over a sorted map, as a subclass of the tree's multimap would build it. */
    static final class ListMultimap extends MapBasedMultimap {
        ListMultimap() {
            // TreeMap keeps the keys sorted, which fixes the toString order as a, then b.
            super(new TreeMap());
        }

        @Override
        public Collection createCollection() {
            // Each key's values live in an ArrayList, so duplicates and insertion order are kept.
            return new ArrayList();
        }

        @Override
        public Collection wrapCollection(Collection collection) {
            return collection;
        }

        @Override
        public Collection wrapCollectionForKey(Object key, Collection collection) {
            // Per-key views are wrapped as lists, which lets the test cast them to List.
            return wrapList(key, (List) collection, null);
        }

        @Override
        public Map buildMap() {
            return createAsMap();
        }
    }

    @Test
    public void multimapViewsKeepTheSizeAndDropEmptiedKeys() {
        ListMultimap multimap = new ListMultimap();
        multimap.put("a", 1);
        multimap.put("a", 2);
        multimap.put("b", 3);
        assertEquals("{a=[1, 2], b=[3]}", multimap.asMap().toString());

        // Removing both values through this view drops key a, and the size falls from 3 to 1.
        List values = (List) multimap.asMap().get("a");
        values.remove(0);
        values.remove(0);
        assertEquals(1, multimap.size());
        assertFalse(multimap.asMap().containsKey("a"));
        // Adding through the view taken before the key was dropped re-adds key a.
        ListIterator adding = values.listIterator();
        adding.add(4);
        assertEquals(2, multimap.size());
        assertTrue(multimap.asMap().containsKey("a"));

        // In sorted order the first value is 4 under a, so removing it leaves only b's 3.
        Iterator all = multimap.values().iterator();
        all.next();
        all.remove();
        assertEquals(1, multimap.size());
        assertEquals(Arrays.asList(3), multimap.asMap().remove("b"));
        assertEquals(0, multimap.size());
    }

    @Test
    public void compactMapRemovalKeepsEveryOtherKeyReachable() {
        CompactMap map = new CompactMap();
        // Of keys 0 to 99, the multiples of 3 (0, 3, and so on up to 99) number 34, leaving 66.
        for (int i = 0; i < 100; i++) {
            map.put(i, "v" + i);
        }
        Iterator keys = map.keySet().iterator();
        while (keys.hasNext()) {
            if ((Integer) keys.next() % 3 == 0) {
                keys.remove();
            }
        }
        assertEquals(66, map.size());
        for (int i = 0; i < 100; i++) {
            assertEquals(i % 3 == 0 ? null : "v" + i, map.get(i));
        }
    }

    @Test
    public void builtListStaysWhenTheBuilderGoesOn() {
        ImmutableListBuilder builder = new ImmutableListBuilder().add("x").add("y");
        ImmutableList built = builder.build();
        // The list built earlier keeps x and y only, while a new build includes z.
        builder.add("z");
        assertEquals(Arrays.asList("x", "y"), built);
        assertEquals(Arrays.asList("x", "y", "z"), builder.build());
    }
}
