/*
 * Tests the analytics core's file-backed event queue, the migration of events from an older SQLite
 * database into that queue, and the delivery of consent requests to a local API server. Each test
 * gets a fresh server and clears the core's singleton afterwards. As a result, init builds a new
 * core for each test, while a second init inside one test returns the same core. Requests are sent
 * on the API manager's own thread, so checks wait on that thread. Sending also depends on the
 * connectivity state set through the Robolectric shadow.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import attribution.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AttributionJobsTest {
    private Application app;
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new ApiServer();
    }

    @After
    public void tearDown() {
        server.close();
        // Clearing the singleton lets the next test's init build a core with its own server
        // address.
        AnalyticsCore.instance = null;
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online means an active, connected Wi-Fi network; offline means no active network at all.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Waits until the API manager's thread has run what was posted to it before. */
    private static void awaitApiThread(AnalyticsCore core) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Posts a countdown behind the earlier work on the API thread. The 20 second limit fails
        // the test, rather than hanging it, if the thread never gets there.
        core.getApiManager().thread.post2(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    private static GdprConsentRequest consentRequest(AnalyticsCore core, long time) {
        GdprConsentRequest request = new GdprConsentRequest(time);
        // Fills in the parameters the core provides, including the key later checked as 'a'.
        request.putAll(GdprConsentRequest.ConsentQuery.from(core));
        return request;
    }

    @Test
    public void fileEventQueueAddPeekRemoveSizeKeepsNewestWhenFull() throws Exception {
        // Capacity is 3, and the file persists between opens.
        FileEventQueue queue = FileEventQueue.open(app, "events.dat", 3);
        queue.add("one");
        queue.add("two");
        queue.add("");
        assertEquals(2, queue.size());
        assertEquals("one", queue.peek());
        // Adding past capacity drops the oldest event: the queue then holds two, three and four.
        queue.add("three");
        queue.add("four");
        assertEquals(3, queue.size());
        assertEquals("two", queue.peek());
        queue.remove();
        assertEquals("three", queue.peek());
        queue.removeOldest(5);
        assertEquals(2, queue.size());
        // Closes the underlying file so that the reopen below reads what was written.
        queue.queue.close();

        // The file keeps the events for the next start.
        FileEventQueue reopened = FileEventQueue.open(app, "events.dat", 3);
        assertEquals(2, reopened.size());
        assertEquals("three", reopened.peek());
        reopened.remove();
        reopened.remove();
        assertTrue(reopened.isEmpty());
        assertNull(reopened.peek());
    }

    @Test
    public void offlineEventsMigratorMovesLegacyEventsIntoApiManagerQueue() throws Exception {
        // Offline, so migrated events are queued and none is sent.
        setOnline(false);
        AnalyticsCore core = AnalyticsCore.init(app, new ConsentHolder.ConsentType("key-1"), server.getBaseUrl());
        // The stored hash selects the legacy database file, named with the suffix '_h1'.
        app.getSharedPreferences("ApsalarAppPrefs", Context.MODE_PRIVATE).edit().putString("HASH", "h1").commit();
        File dbFile = app.getDatabasePath("Apsalar.sqlite_h1");
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        db.execSQL("CREATE TABLE config (c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12)");
        // Column c5 supplies the value later read as the session start's 'u'.
        db.execSQL("INSERT INTO config VALUES ('cfg', '', '', '', '', 'android-7', '', 'hash', 'key-1', '2.0', 'Android', 'App', '')");
        db.execSQL("CREATE TABLE events (id INTEGER, ts TEXT, payload TEXT, type INTEGER, n TEXT, e TEXT)");
        JSONObject payload = new JSONObject().put("appName", "Demo").put("sessionId", "s1").put("apiKey", "key-1")
                .put("abi", "arm64").put("platform", "Android").put("clsPackage", "app.demo").put("appVersion", "2.0")
                .put("sdkVersion", "1.0").put("manufacturer", "M").put("brand", "B").put("model", "X")
                .put("osVersion", "14").put("connType", "wifi").put("product", "P").put("device", "D");
        // Type 1 rows become SESSION_START requests and type 3 rows become EVENT requests named by
        // column n. The third row's payload lacks most fields and is not migrated, so two requests
        // are queued.
        insertEvent(db, 1, "1000", payload.toString(), 1, null);
        insertEvent(db, 2, "2000", payload.toString(), 3, "purchase");
        insertEvent(db, 3, "3000", "{\"appName\":\"Demo\"}", 3, "broken");
        db.close();

        // Migration hands its requests to the API manager's thread, so the check waits on it. The
        // legacy file is gone afterwards.
        new OfflineEventsMigrator(app).migrate();
        awaitApiThread(core);

        FileEventQueue queue = core.getApiManager().queue;
        assertEquals(2, queue.size());
        ApiRequest start = ApiRequest.fromJson(queue.peek());
        assertEquals("SESSION_START", start.getType());
        assertEquals("Demo", start.get("n"));
        // The timestamp comes from the row's ts column, and the name from the payload's appName.
        assertEquals("1000", start.get(ApiRequest.TIMESTAMP));
        assertEquals("ANDI", start.get("k"));
        assertEquals("android-7", start.get("u"));
        queue.remove();
        ApiRequest event = ApiRequest.fromJson(queue.peek());
        assertEquals("EVENT", event.getType());
        assertEquals("purchase", event.get("n"));
        assertFalse(dbFile.exists());
        assertTrue(server.requests.isEmpty());
    }

    private static void insertEvent(SQLiteDatabase db, int id, String time, String payload, int type, String name) {
        ContentValues row = new ContentValues();
        row.put("id", id);
        row.put("ts", time);
        row.put("payload", payload);
        row.put("type", type);
        row.put("n", name);
        db.insert("events", null, row);
    }

    @Test
    public void gdprConsentAndUnder13RequestsSentToApiServerSucceedOnlyOn200() throws Exception {
        AnalyticsCore core = AnalyticsCore.init(app, new ConsentHolder.ConsentType("key-1"), server.getBaseUrl());
        // Two requests are queued in order, and both leave the queue once the server accepts them.
        core.getApiManager().enqueue(consentRequest(core, 1000L));
        GdprUnder13Request under13 = new GdprUnder13Request(2000L);
        under13.putAll(GdprUnder13Request.Under13Params.create(core));
        core.getApiManager().enqueue(under13);
        awaitApiThread(core);

        assertEquals(2, server.requests.size());
        ApiServer.Request consent = server.requests.get(0);
        assertEquals("POST", consent.method);
        assertEquals("/opengdpr", consent.path);
        assertEquals("consent", consent.params.get("op"));
        assertEquals("key-1", consent.params.get("a"));
        // The sdk parameter carries the library's version, and i carries the app's package name.
        assertEquals(SdkInfo.getSdkVersion(), consent.params.get("sdk"));
        assertEquals(app.getPackageName(), consent.params.get("i"));
        assertEquals("under_13", server.requests.get(1).params.get("op"));
        assertEquals(0, core.getApiManager().queue.size());

        // Refused (400, no account named): the request leaves the queue and the next one is sent,
        // through the one core that a second init gives.
        core.getApiManager().enqueue(new GdprConsentRequest(3000L));
        // A second init with a different key returns the existing core, so the following request
        // still carries key-1.
        AnalyticsCore again = AnalyticsCore.init(app, new ConsentHolder.ConsentType("key-2"), server.getBaseUrl());
        assertSame(core, again);
        again.getApiManager().enqueue(consentRequest(again, 4000L));
        awaitApiThread(core);
        assertEquals(4, server.requests.size());
        assertEquals("key-1", server.requests.get(3).params.get("a"));
        assertEquals(0, core.getApiManager().queue.size());
        // Any status other than 200 counts as failure, even 201.
        assertFalse(new GdprUnder13Request(0L).getResponseChecker().check(core, 201, ""));
    }

    @Test
    public void connectivityReceiverWakesApiManagerWhenNetworkReturns() throws Exception {
        setOnline(false);
        AnalyticsCore core = AnalyticsCore.init(app, new ConsentHolder.ConsentType("key-1"), server.getBaseUrl());
        core.getApiManager().enqueue(consentRequest(core, 1000L));
        awaitApiThread(core);
        // While offline, the request waits in the queue instead of being sent.
        assertTrue(server.requests.isEmpty());
        assertEquals(1, core.getApiManager().queue.size());

        setOnline(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the broadcast receiver on the main looper; it wakes the API manager, which then
        // sends the queued request.
        shadowOf(Looper.getMainLooper()).idle();
        awaitApiThread(core);
        assertEquals(1, server.requests.size());
        assertEquals(0, core.getApiManager().queue.size());
    }
}
