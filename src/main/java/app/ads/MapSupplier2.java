/*
 * Provider that wraps its input's map in a new MapWrapper on each get; the input must be a
 * MapProvider.
 */
package app.ads;

import java.util.Map;

public final class MapSupplier2 implements Provider3 {
    public final Provider2 input;

    public MapSupplier2(Provider2 provider2) {
        this.input = provider2;
    }

    @Override
    public final Object get() {
        Map map = ((MapProvider) input).get();
        return new MapWrapper(map);
    }
}
