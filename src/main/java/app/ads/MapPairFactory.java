/*
 * Builds a MapPair from two injected providers and fetches both maps again on every get call.
 */
package app.ads;

import java.util.Map;

public final class MapPairFactory implements Provider3 {
    public final Provider2 firstMapSource;
    public final Provider2 secondMapSource;

    public MapPairFactory(Provider2 firstMapSource, Provider2 secondMapSource) {
        this.firstMapSource = firstMapSource;
        this.secondMapSource = secondMapSource;
    }

    @Override
    public final MapPair get() {
        // Both sources must be MapProvider instances, or these casts throw ClassCastException.
        Map firstMap = (Map)((MapProvider)this.firstMapSource).get();
        Map secondMap = (Map)((MapProvider)this.secondMapSource).get();
        return new MapPair(firstMap, secondMap);
    }

}
