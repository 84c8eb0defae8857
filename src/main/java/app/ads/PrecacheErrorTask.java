/*
 * Runnable that reports an aborted precache: when run, it builds a string map with event
 * "precacheAbort" and the src, cachedSrc, reason and message it was built with, then dispatches it
 * through PrecacheListener as "onPrecacheEvent".
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

/** Tells the creative that a precache ended without its media: why (reason) and the message. */
public final class PrecacheErrorTask implements Runnable {
    public final PrecacheListener listener;
    public final String src;
    public final String cachedSrc;
    public final String reason;
    public final String message;

    public PrecacheErrorTask(PrecacheListener listener, String src, String cachedSrc, String reason, String message) {
        this.listener = listener;
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.reason = reason;
        this.message = message;
    }

    @Override
    public final void run() {
        // A new map on each run; the values go in as they are, so a null reason or message is put
        // as null, which HashMap allows.
        Map map = new HashMap();
        map.put("event", "precacheAbort");
        map.put("src", src);
        map.put("cachedSrc", cachedSrc);
        map.put("reason", reason);
        map.put("message", message);
        PrecacheListener.dispatchPrecacheEvent(listener, "onPrecacheEvent", map);
    }
}
