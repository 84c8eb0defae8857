package app.ads;

import java.util.HashMap;

/** A hash map sized for the given number of entries. */
public final class CapacityMap extends HashMap {
    public CapacityMap(int expectedSize) {
        super(expectedSize);
    }
}
