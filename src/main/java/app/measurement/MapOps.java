/*
 * Static helpers over FrozenMap. mergeMaps folds one map into another and copies the target first
 * when it is not mutable. compareMaps returns 0 for an empty first map.
 */
package app.measurement;

import app.ads.FrozenMap;

import java.util.Iterator;
import java.util.Map;

public final class MapOps {

    public static final int compareMaps(int number, Object object_one, Object object_two) {

        FrozenMap map = (FrozenMap) object_one;
        EntryMetadata otherMap = (EntryMetadata) object_two;

        if (!map.isEmpty()) {

            Iterator iter = map.entrySet().iterator();

            if (iter.hasNext()) {

                Map.Entry entry = (Map.Entry) iter.next();
                Object key = entry.getKey();

                entry.getValue();

                throw null;
            }
        }

        return 0;
    }

    public static final Object mergeMaps(Object object_one, Object object_two) {

        FrozenMap map = (FrozenMap) object_one;
        FrozenMap otherMap = (FrozenMap) object_two;

        // An empty source returns the target unchanged, even an immutable one, so the same
        // instance comes back.
        if (!otherMap.isEmpty()) {

            // A non-mutable target is replaced by its copy, so callers must use the returned map,
            // not the one they passed in.
            boolean success = map.isMutable();
            if (!success) {

                map = map.copy();
            }

            map.putAllFrozen(otherMap);
        }

        return map;
    }
}
