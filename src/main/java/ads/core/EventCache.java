package ads.core;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import sponge.RequestQueue;

/**
 * AdStorage's request queue when USE_EVENT_CACHE is set: like QueueFactory's, but a GET's result
 * is kept and answered again while its Cache-Control max-age lasts.
 */
public final class EventCache {

    public static RequestQueue create(Context context) {
        return new RequestQueue(Executors.newFixedThreadPool(4), new ConcurrentHashMap<>());
    }
}
