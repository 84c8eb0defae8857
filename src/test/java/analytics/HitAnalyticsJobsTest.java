/*
 * Tests the analytics singleton and its SQLite-backed hit store. Analytics.instance is reset
 * before each test so that getInstance builds a fresh set of components. The hit store refuses
 * calls made off the analytics worker thread, so every store call goes through onWorker, which
 * posts the call to the client manager and blocks the test thread until it finishes. insertHit
 * writes rows straight into the hits2 table, so loading, counting, deletion and the stale-hit
 * sweep can be checked against known timestamps.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HitAnalyticsJobsTest {
    /**
     * Milliseconds in a day (86,400,000), used to place hits 29, 31 and 40 days back.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the static singleton so each test's getInstance builds new components instead of
        // reusing those of an earlier test.
        Analytics.instance = null;
    }

    /** Runs the call on the analytics worker thread, where the hit store works, and returns its result. */
    private static <T> T onWorker(Analytics analytics, Callable<T> call) throws Exception {
        // Holds either the call's value or the Throwable it threw, so the test thread can tell
        // them apart after the latch opens.
        AtomicReference<Object> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        analytics.getClientManager().post(() -> {
            try {
                result.set(call.call());
            } catch (Throwable t) {
                result.set(t);
            }
            done.countDown();
        });
        // Waits at most 20 seconds; a worker that never runs the task fails the test here instead
        // of hanging it.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        if (result.get() instanceof Throwable) {
            // A failure on the worker is rethrown on the test thread, wrapped in an
            // AssertionError, so the test fails with the original cause attached.
            throw new AssertionError((Throwable) result.get());
        }
        // Unchecked cast to whatever the callable returns; a call that returns null yields null.
        return (T) result.get();
    }

    private static long insertHit(SQLiteDatabase db, long time, String url, String hit) {
        ContentValues row = new ContentValues();
        row.put("hit_time", time);
        row.put("hit_url", url);
        row.put("hit_string", hit);
        // Every row gets app id 7, which loadHits is expected to return as appId.
        row.put("hit_app_id", 7);
        return db.insert("hits2", null, row);
    }

    @Test
    public void analyticsGetInstanceBuildsItsComponents() throws Exception {
        Analytics analytics = Analytics.getInstance(app);
        assertSame(analytics, Analytics.getInstance(app));
        assertSame(app, analytics.getAppContext());
        assertTrue(analytics.requireLogger().isInitialized());
        assertTrue(analytics.getSessionTracker().isInitialized());
        assertTrue(analytics.getStoreService().isInitialized());
        assertTrue(analytics.getExceptionCollector().isInitialized());
        assertTrue(analytics.eventCache.isInitialized() && analytics.dispatcher.isInitialized());
        assertTrue(analytics.eventTracker.isInitialized() && analytics.reporter.isInitialized());
        assertNotNull(analytics.getClientManager());
        assertNotNull(analytics.adsIdManager);
        HitStore hitStore = analytics.getAnalyticsService().hitStore;
        assertTrue(hitStore.isInitialized());
        // start() swept the stale hits on the worker thread.
        assertTrue(onWorker(analytics, () -> hitStore.staleHitsThrottle.timestamp != 0));
    }

    @Test
    public void hitStoreStoresHitsInHits2LoadsInOrderCountsAndDeletesById() throws Exception {
        Analytics analytics = Analytics.getInstance(app);
        HitStore store = new HitStore(analytics);
        store.initialize();
        long now = System.currentTimeMillis();
        List<Long> ids = onWorker(analytics, () -> {
            SQLiteDatabase db = store.openDatabase();
            // Oldest first: three hits one second apart. The first and third go to an https URL,
            // the second to http.
            return Arrays.asList(insertHit(db, now - 3000, "https://collect.test/collect", "v=1&dp=%2Fhome"),
                    insertHit(db, now - 2000, "http://collect.test/collect", "v=1&dp=%2Fcart"),
                    insertHit(db, now - 1000, "https://collect.test/collect", "v=1&dp=%2Fpay"));
        });

        assertEquals(3L, (long) onWorker(analytics, store::getHitCount));
        // The last hit time is that of the newest row, now - 1000.
        assertEquals(now - 1000, (long) onWorker(analytics, store::getLastHitTime));
        // Asks for two of the three hits. The two oldest come back in hit_time order, which shows
        // loadHits keeps both the limit and the ordering.
        List<Hit> hits = onWorker(analytics, () -> store.loadHits(2));
        assertEquals(2, hits.size());
        assertEquals((long) ids.get(0), hits.get(0).hitId);
        // The stored hit string is URL-encoded and params holds the decoded value, so %2Fhome
        // reads back as /home.
        assertEquals("/home", hits.get(0).params.get("dp"));
        assertEquals(now - 3000, hits.get(0).hitTime);
        assertEquals(7, hits.get(0).appId);
        // In this data, needsValidation follows the URL scheme: false for the https hit and true
        // for the http one.
        assertFalse(hits.get(0).needsValidation);
        assertEquals("/cart", hits.get(1).params.get("dp"));
        assertTrue(hits.get(1).needsValidation);

        onWorker(analytics, () -> {
            store.deleteHit(ids.get(0));
            return null;
        });
        // With the first id deleted, the oldest remaining hit is /cart.
        assertEquals("/cart", onWorker(analytics, () -> store.loadHits(5)).get(0).params.get("dp"));
        onWorker(analytics, () -> {
            store.deleteHits(Arrays.asList(ids.get(1), ids.get(2)));
            return null;
        });
        assertTrue(onWorker(analytics, store::isEmpty));

        // The store works on the analytics worker thread only.
        try {
            // Called directly on the test thread, which is not the worker, so the store must throw
            // IllegalStateException.
            store.getHitCount();
            fail();
        } catch (IllegalStateException expected) {
        }
        store.close();
    }

    @Test
    public void hitStoreDeletesHitsOlderThan30DaysAtMostOnceADay() throws Exception {
        Analytics analytics = Analytics.getInstance(app);
        HitStore store = new HitStore(analytics);
        store.initialize();
        long now = System.currentTimeMillis();
        onWorker(analytics, () -> {
            SQLiteDatabase db = store.openDatabase();
            insertHit(db, now - 31 * DAY, "https://collect.test/collect", "v=1");
            insertHit(db, now - 29 * DAY, "https://collect.test/collect", "v=2");
            return null;
        });
        // Only the 31-day-old hit is past the 30-day limit, so one row is deleted and the
        // 29-day-old row stays.
        assertEquals(1, (int) onWorker(analytics, store::deleteStaleHits));
        assertEquals(1L, (long) onWorker(analytics, store::getHitCount));

        onWorker(analytics, () -> insertHit(store.openDatabase(), now - 40 * DAY, "https://collect.test/collect", "v=3"));
        // A 40-day-old hit added right after the sweep is not deleted, because the sweep runs at
        // most once a day, so the count stays at two.
        assertEquals(0, (int) onWorker(analytics, store::deleteStaleHits));
        assertEquals(2L, (long) onWorker(analytics, store::getHitCount));
        store.close();
    }
}
