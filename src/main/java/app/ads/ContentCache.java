/*
 * Builds a one-time list of CacheEntry records from adapter statuses and serializes it to a
 * JSONArray. Entries arrive through populate or addEntries, or from source.getAdapterStatuses() on
 * a toJson call once the source is initialized. Within this class, entries and loaded are read and
 * changed only under lock.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class ContentCache {
    public final AdapterInitializer source;
    public final ValueResolver resolver;
    public final List entries;
    /**
     * Once true, addEntries ignores every later list, so the cache fills only once.
     */
    public boolean loaded;
    public final Object lock = new Object();

    public ContentCache(AdapterInitializer adapterInitializer, ValueResolver valueResolver) {
        this.source = adapterInitializer;
        this.resolver = valueResolver;
        this.entries = new ArrayList();
    }

    public static void populate(ContentCache contentCache, List list) {
        contentCache.addEntries(list);
    }

    public final void addEntries(List list) {
        synchronized (this.lock) {
            if (this.loaded) {
                return;
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                RawEntry rawEntry = (RawEntry) it.next();
                String str = rawEntry.key;
                String resolve = this.resolver.resolve(str);
                // Each raw key is paired with its resolved value, and the boolean flag becomes 1
                // for true and 0 for false.
                this.entries.add(new CacheEntry(str, resolve, !rawEntry.flag ? 0 : 1, rawEntry.weight, rawEntry.ttl));
            }
            this.loaded = true;
        }
    }

    public final JSONArray toJson() throws JSONException {
        JSONArray jSONArray = new JSONArray();
        synchronized (this.lock) {
            // If nothing is loaded yet and the source is uninitialized, a listener is registered
            // and an empty array is returned; otherwise the load happens here, re-entering the
            // lock already held.
            if (!this.loaded) {
                if (!this.source.isInitialized()) {
                    notifyChanged();
                    return jSONArray;
                }
                addEntries(this.source.getAdapterStatuses());
            }
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                jSONArray.put(((CacheEntry) it.next()).toJson());
            }
            return jSONArray;
        }
    }

    public final void notifyChanged() {
        this.source.addListener(new ListResultCallback(this));
    }
}
