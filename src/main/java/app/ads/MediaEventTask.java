/*
 * Sends a creative one "precacheProgress" event through PrecacheListener, built from the figures
 * captured when the task was made. Because every field is final, a later run reports these same
 * values, however far the cache has since got.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the creative how far a media precache has got: buffered and needed duration, whether the
 * cache can play, the player's buffered position, bitrate and bytes read, and how many players
 * were made and released.
 */
public final class MediaEventTask implements Runnable {
    public final PrecacheListener listener;
    public final String src;
    public final String cachedSrc;
    public final long bufferedDuration;
    public final long totalDuration;
    public final long bufferedPosition;
    public final long bitrate;
    public final long bytesRead;
    public final boolean cacheReady;
    public final int playerCount;
    public final int playerReleasedCount;

    public MediaEventTask(PrecacheListener listener, String src, String cachedSrc, long bufferedDuration, long totalDuration,
            long bufferedPosition, long bitrate, long bytesRead, boolean cacheReady, int playerCount, int playerReleasedCount) {
        this.listener = listener;
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.bufferedDuration = bufferedDuration;
        this.totalDuration = totalDuration;
        this.bufferedPosition = bufferedPosition;
        this.bitrate = bitrate;
        this.bytesRead = bytesRead;
        this.cacheReady = cacheReady;
        this.playerCount = playerCount;
        this.playerReleasedCount = playerReleasedCount;
    }

    @Override
    public final void run() {
        // Every value in the map is a string, so numbers go in as their decimal text
        // (bufferedDuration 1500 becomes "1500"). The creative has to parse them back.
        Map map = new HashMap();
        map.put("event", "precacheProgress");
        map.put("src", src);
        map.put("cachedSrc", cachedSrc);
        map.put("bufferedDuration", Long.toString(bufferedDuration));
        map.put("totalDuration", Long.toString(totalDuration));
        map.put("bufferedPosition", Long.toString(bufferedPosition));
        map.put("bitrate", Long.toString(bitrate));
        map.put("bytesRead", Long.toString(bytesRead));
        // The boolean is sent as "1" or "0" rather than "true" or "false".
        map.put("cacheReady", cacheReady ? "1" : "0");
        map.put("playerCount", Integer.toString(playerCount));
        map.put("playerReleasedCount", Integer.toString(playerReleasedCount));
        // The map is handed over under the event name "onPrecacheEvent", with the listener as the
        // first argument of the static dispatch.
        PrecacheListener.dispatchPrecacheEvent(listener, "onPrecacheEvent", map);
    }
}
