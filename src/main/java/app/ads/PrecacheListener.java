/*
 * Base for precache listeners tied to an ActivityAdHost. At construction it captures the host's
 * context and a cache key derived from the host's ad id, and keeps only a weak reference to the
 * host. The post methods queue task objects on AdUtils2.mainHandler instead of running callbacks
 * inline. dispatchPrecacheEvent forwards an event map to the host only while the host is still
 * reachable. Subclasses must supply shouldCache and onFinished; the other overloads defer to
 * shouldCache, and release and the update hooks have empty bodies.
 */
package app.ads;

import android.content.Context;

import ads.ServiceLocator;
import app.api.Releasable;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class PrecacheListener implements Releasable {
    public final Context context;
    public final String cacheKey;
    public final WeakReference ownerRef;

    public abstract boolean shouldCache(String str);

    public PrecacheListener(ActivityAdHost activityAdHost) {
        this.context = activityAdHost.getContext();
        // The cache key is computed once, so later changes to the host's ad id are not reflected.
        this.cacheKey = ServiceLocator.getViewUtils().getCacheKey(this.context, activityAdHost.getAdInfo().id);
        // The weak reference keeps this listener from holding the host in memory.
        this.ownerRef = new WeakReference(activityAdHost);
    }

    @Override
    public void release() {
    }

    public void onProgressUpdated(int progress) {
    }

    public void onCountUpdated(int i) {
    }

    public void onErrorCode(int i) {
    }

    public void onRetryChanged(int i) {
    }

    public abstract void onFinished();

    /**
     * By default the extras are not consulted; the decision depends on the URL alone.
     */
    public boolean shouldCacheWithExtras(String url, String[] extras) {
        return shouldCache(url);
    }

    /**
     * By default the extras and callback are not consulted, and the callback is not invoked here.
     */
    public boolean shouldCacheWithCallback(String url, String[] extras, CacheCallback callback) {
        return shouldCache(url);
    }

    public final void postProgress(String str, String str2, int i, int i2, long j, long j2, boolean z, int i3, int i4) {
        // Each post queues one task capturing the current arguments, so tasks run in posting order
        // on that handler.
        AdUtils2.mainHandler.post(new ProgressTask(this, str, str2, i, i2, j, j2, z, i3, i4));
    }

    public final void postMediaEvent(String str, String str2, long j, long j2, boolean z, long j3, long j4, long j5, int i, int i2) {
        AdUtils2.mainHandler.post(new MediaEventTask(this, str, str2, j, j2, j3, j4, j5, z, i, i2));
    }

    public final void postCacheEvent(String str, String str2, int i) {
        AdUtils2.mainHandler.post(new PrecacheEventTask(this, str, str2, i));
    }

    public final void postSignal(String str, String str2, String str3, String str4) {
        AdUtils2.mainHandler.post(new PrecacheErrorTask(this, str, str2, str3, str4));
    }

    public final void postTimedEvent(String str, String str2, long j) {
        AdUtils2.mainHandler.post(new TimedEventTask(this, str, str2, j));
    }

    public static void dispatchPrecacheEvent(PrecacheListener precacheListener, String str, Map map) {
        // Returns without doing anything once the host has been collected.
        ActivityAdHost activityAdHost = (ActivityAdHost) precacheListener.ownerRef.get();
        if (activityAdHost != null) {
            // The event always goes out under the name onPrecacheEvent, carrying the given map.
            activityAdHost.dispatchEvent("onPrecacheEvent", map);
        }
    }
}
