package app.ads;

import java.util.Map;

/** Map reads that treat a key of the wrong type, or a null key the map refuses, as absent. */
public final class SafeMaps {
    private SafeMaps() {
    }

    public static Object get(Map map, Object key) {
        try {
            return map.get(key);
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
    }
}
