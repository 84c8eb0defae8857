/*
 * Creates a new CapacityMap with capacity 8 on each create call.
 */
package app.ads;

import java.util.Map;

public final class MapProvider extends BaseMapProvider {
    public MapProvider(int i) {
    }

    @Override
    public final Map create() {
        return new CapacityMap(8);
    }
}
