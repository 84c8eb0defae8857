/*
 * Checks ImmutableFieldMap, which keeps a fixed number of entries in an array and the rest in
 * overflow. Entries are iterated in key order whatever order they were added in. After
 * makeImmutable, both the map and the lists of repeated fields reject changes.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ImmutableFieldMapTest {
    /**
     * D is the only repeated field, so it is the only one whose value is frozen as a list.
     */
    private enum Field implements FieldDescriptor {
        A, B, C, D;

        @Override
        public boolean isRepeated() {
            return this == D;
        }
    }

    @Test
    public void keepsKeyOrderAcrossListAndOverflowAndFreezesRepeatedValues() {
        // Holds 2 entries in the array; the keys are added out of order so that some land in
        // overflow.
        ImmutableFieldMap map = new ImmutableFieldMap(2);
        map.put(Field.D, new ArrayList<>(Arrays.asList(1, 2)));
        map.put(Field.B, "b");
        map.put(Field.C, "c");
        map.put(Field.A, "a");
        List<Object> keys = new ArrayList<>();
        for (Object entry : map.entrySet()) {
            keys.add(((Map.Entry) entry).getKey());
        }
        // Iteration follows the enum order A, B, C, D, not the order of insertion.
        assertEquals(Arrays.asList(Field.A, Field.B, Field.C, Field.D), keys);

        // Removing from the list pulls the smallest overflow key into it.
        Iterator iterator = map.entrySet().iterator();
        iterator.next();
        // Removes A, the first entry. B moves to index 0, and C, the smallest key in overflow,
        // moves to index 1.
        iterator.remove();
        assertEquals(Field.C, map.entryAt(1).getKey());
        assertEquals(3, map.size());
        assertFalse(map.containsKey(Field.A));

        map.makeImmutable();
        try {
            ((List) map.get(Field.D)).add(3);
            fail("a repeated field's list is frozen");
        } catch (UnsupportedOperationException expected) {
        }
        try {
            map.put(Field.A, "a");
            fail("the map is frozen");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
