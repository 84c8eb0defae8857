/*
 * Exposes three maps, named cache, index and entries.
 */
package app.ads;

import java.util.Map;

public interface MapSource {
    Map getCache();

    Map getIndex();

    Map getEntries();
}
