/*
 * Serves as a Registry.EntrySource by returning the map given at construction from getEntries.
 */
package app.ads;

import java.util.Map;

public final class MapSupplier implements Registry.EntrySource {

    public final Map entries;

    public MapSupplier(Map map) {
         entries = map;
    }

    @Override
    public final Map<String, Registry.Entry> getEntries() {
        return entries;
    }
}
