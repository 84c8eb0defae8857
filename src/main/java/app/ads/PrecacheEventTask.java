/*
 * Runnable that reports a finished precache to a listener. It packs the source, cached source and
 * total byte count into a string map under the event name precacheComplete and dispatches it as
 * onPrecacheEvent.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

public final class PrecacheEventTask implements Runnable {
    public final PrecacheListener listener;
    public final String src;
    public final String cachedSrc;
    public final int totalBytes;

    public PrecacheEventTask(PrecacheListener precacheListener, String str, String str2, int i) {
        this.listener = precacheListener;
        this.src = str;
        this.cachedSrc = str2;
        this.totalBytes = i;
    }

    @Override
    public final void run() {
        Map map = new HashMap();
        map.put("event", "precacheComplete");
        map.put("src", this.src);
        map.put("cachedSrc", this.cachedSrc);
        // The byte count is converted to a decimal string, so every value in the map is a string.
        map.put("totalBytes", Integer.toString(this.totalBytes));
        PrecacheListener.dispatchPrecacheEvent(this.listener, "onPrecacheEvent", map);
    }
}
