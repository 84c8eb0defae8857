package app.ads;

import java.util.Map;

/** Two maps built together, as MapPairFactory reads them. */
public final class MapPair {
    public final Map first;
    public final Map second;

    public MapPair(Map first, Map second) {
        this.first = first;
        this.second = second;
    }
}
