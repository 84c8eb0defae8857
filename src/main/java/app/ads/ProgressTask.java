/*
 * Runnable that reports precache progress to the creative: when run, it builds a string map with
 * event "precacheProgress", the source and cached URLs and each counter it was built with, then
 * dispatches it through PrecacheListener as "onPrecacheEvent". All fields are final and set once
 * in the constructor, so every run sends the same snapshot, not live figures.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the creative how far a precache has got: bytes loaded of the total, buffered and needed
 * duration, whether the cache can play, and how many players were made and released.
 */
public final class ProgressTask implements Runnable {
    public final PrecacheListener listener;
    public final String src;
    public final String cachedSrc;
    public final int bytesLoaded;
    public final int totalBytes;
    public final long bufferedDuration;
    public final long totalDuration;
    public final boolean cacheReady;
    public final int playerCount;
    public final int playerReleasedCount;

    public ProgressTask(PrecacheListener listener, String src, String cachedSrc, int bytesLoaded, int totalBytes,
            long bufferedDuration, long totalDuration, boolean cacheReady, int playerCount, int playerReleasedCount) {
        this.listener = listener;
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.bytesLoaded = bytesLoaded;
        this.totalBytes = totalBytes;
        this.bufferedDuration = bufferedDuration;
        this.totalDuration = totalDuration;
        this.cacheReady = cacheReady;
        this.playerCount = playerCount;
        this.playerReleasedCount = playerReleasedCount;
    }

    @Override
    public final void run() {
        Map map = new HashMap();
        map.put("event", "precacheProgress");
        map.put("src", src);
        map.put("cachedSrc", cachedSrc);
        // Every value goes out as a string: numbers as decimal text, so 5000 loaded bytes are sent
        // as "5000" and the receiver must parse them back.
        map.put("bytesLoaded", Integer.toString(bytesLoaded));
        map.put("totalBytes", Integer.toString(totalBytes));
        map.put("bufferedDuration", Long.toString(bufferedDuration));
        map.put("totalDuration", Long.toString(totalDuration));
        // The flag is sent as "1" or "0", not as "true" or "false".
        map.put("cacheReady", cacheReady ? "1" : "0");
        map.put("playerCount", Integer.toString(playerCount));
        map.put("playerReleasedCount", Integer.toString(playerReleasedCount));
        // The listener is passed in with the event name, and the map is handed over as built.
        PrecacheListener.dispatchPrecacheEvent(listener, "onPrecacheEvent", map);
    }
}
