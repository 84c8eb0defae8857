/*
 * Loads every key/value row from a content provider URI once, caches them as a map and answers
 * lookups by key. Loaders are shared per URI through a static cache, and each registers a content
 * observer when built. invalidate drops the cached map, bumps the global flag generation so
 * PhenotypeFlag instances reload, and notifies listeners; the next getString queries the provider
 * again. clearInstances unregisters every observer and empties the cache.
 */
package app.phenotype.flags;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import app.collection.SmallLinkedMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ContentProviderConfigLoader implements StringValue {
    /**
     * One loader per URI; getInstance fills this and clearInstances empties it, both while holding
     * the class lock.
     */
    public static final Map<Uri, ContentProviderConfigLoader> CACHE = new SmallLinkedMap();
    public static final String[] PROJECTION = new String[]{"key", "value"};
    public final ContentObserver observer = new ProviderObserver(this, null);
    /**
     * Null means not yet loaded or invalidated; volatile so the unlocked first read in getString
     * sees a map stored by another thread.
     */
    public volatile Map<String, String> flagValues;
    public final List<EventTracker> listeners = new ArrayList();
    public final Object lock = new Object();
    public final ContentResolver resolver;
    public final Uri uri;

    public ContentProviderConfigLoader(ContentResolver contentResolver, Uri uri) {
        this.resolver = (ContentResolver) Objects.requireNonNull(contentResolver);
        this.uri = (Uri) Objects.requireNonNull(uri);
        // Watches this exact URI only (descendants false); the registration lasts until
        // clearInstances removes it.
        contentResolver.registerContentObserver(uri, false, this.observer);
    }

    @Override
    public final Object getString(String name) {
        // Double-checked load: the field is read once without the lock and again under it, so one
        // thread queries the provider while the others wait and reuse its map.
        Map<String, String> flagValues = this.flagValues;
        Map<String, String> result = flagValues;
        if (flagValues == null) {
            synchronized (this.lock) {
                result = this.flagValues;
                if (result == null) {
                    // Disk reads are allowed on this thread for the query; the earlier policy is
                    // restored in the finally block even when loading fails.
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    Map flagValues2 = null;
                    try {
                        flagValues2 = (Map) Completer.complete(() -> {
                            Cursor cursor = this.resolver.query(this.uri, PROJECTION, null, null, null);
                            // A null cursor gives an empty map, which is cached like any result,
                            // so the provider is not asked again until invalidate.
                            if (cursor == null) {
                                return Collections.emptyMap();
                            }
                            Map<String, String> map;
                            try {
                                int count = cursor.getCount();
                                if (count == 0) {
                                    return Collections.emptyMap();
                                }
                                // Small result sets use the compact map, larger ones a HashMap
                                if (count <= 256) {
                                    map = new SmallLinkedMap<>(count);
                                } else {
                                    // Capacity at least the row count with load factor 1.0 means
                                    // the map does not resize while filling, e.g. for 300 rows.
                                    map = new HashMap<>(count, 1.0F);
                                }
                                while (cursor.moveToNext()) {
                                    // Column 0 is the key and column 1 the value, per PROJECTION;
                                    // a repeated key keeps the last row's value.
                                    map.put(cursor.getString(0), cursor.getString(1));
                                }
                            } finally {
                                // The cursor is closed even if reading a row throws.
                                cursor.close();
                            }
                            return map;
                        });
                    } catch (SecurityException | SQLiteException | IllegalStateException e) {
                        // On these failures flagValues2 stays null, so null is stored and the next
                        // getString tries the provider again; this call returns null for every
                        // name.
                        Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                    result = flagValues2;
                    this.flagValues = flagValues2;
                }
            }
        }
        if (result == null) {
            result = Collections.emptyMap();
        }
        return result.get(name);
    }

    /**
     * Each cached loader's observer is unregistered before the cache is emptied, so dropped
     * loaders get no further change callbacks.
     */
    public static synchronized void clearInstances() {
        synchronized (ContentProviderConfigLoader.class) {
            for (ContentProviderConfigLoader loader : CACHE.values()) {
                loader.resolver.unregisterContentObserver(loader.observer);
            }
            CACHE.clear();
        }
    }

    public final void invalidate() {
        // Clearing under the load lock waits for any load in progress, so a map being built is not
        // stored after the reset.
        synchronized (this.lock) {
            this.flagValues = null;
            PhenotypeFlag.bumpGeneration();
        }
        // Listeners are iterated under this object's monitor; code that changes the list must hold
        // the same monitor to avoid concurrent modification.
        synchronized (this) {
            for (EventTracker eventTracker : this.listeners) {
                eventTracker.onChange();
            }
        }
    }

    public static synchronized ContentProviderConfigLoader getInstance(ContentResolver resolver, Uri uri) {
        ContentProviderConfigLoader loader;
        synchronized (ContentProviderConfigLoader.class) {
            loader = (ContentProviderConfigLoader) CACHE.get(uri);
            if (loader == null) {
                try {
                    loader = new ContentProviderConfigLoader(resolver, uri);
                    CACHE.put(uri, loader);
                } catch (SecurityException e) {
                    return loader;
                }
            }
        }
        return loader;
    }
}
