/*
 * When run, builds the precacheComplete event as a map of strings holding the source, the cached
 * source and the total bytes, and dispatches it to the listener under the name onPrecacheEvent.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

/** Tells the creative that a media precache has buffered all it needs (totalBytes). */
public final class TimedEventTask implements Runnable {
    public final PrecacheListener listener;
    public final String src;
    public final String cachedSrc;
    public final long totalBytes;

    public TimedEventTask(PrecacheListener listener, String src, String cachedSrc, long totalBytes) {
        this.listener = listener;
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.totalBytes = totalBytes;
    }

    @Override
    public final void run() {
        Map map = new HashMap();
        map.put("event", "precacheComplete");
        map.put("src", src);
        map.put("cachedSrc", cachedSrc);
        // Every value in the map is a string, so 1048576 bytes is sent as "1048576".
        map.put("totalBytes", Long.toString(totalBytes));
        PrecacheListener.dispatchPrecacheEvent(listener, "onPrecacheEvent", map);
    }
}
