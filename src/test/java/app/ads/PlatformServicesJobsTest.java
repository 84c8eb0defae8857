/*
 * Exercises platform-facing services against Robolectric shadows and local servers. These are
 * NetworkDebugLogger output, a connectivity-change listener, the HTTP UriDataSource from
 * HttpRequestBuilder, the network transport tracker, measurement flag setup and the offline ping
 * DatabaseTask. Debug log lines are captured by ShadowLog under AdLog.TAG, and each test starts
 * with a cleared log and debug level enabled for that tag. Debug logging is static state, so it is
 * switched off after each test to keep it from carrying into the next one. HTTP tests use
 * ContentServer, which records requests, or a JDK HttpServer without range support.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import adserver.ContentServer;
import ads.client.AdServiceRegistry;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class PlatformServicesJobsTest {

    @Before
    public void logAdsDebug() {
        ShadowLog.clear();
        ShadowLog.setLoggable(AdLog.TAG, Log.DEBUG);
    }

    @After
    public void resetDebugLogging() {
        // Without this, a test that enables logging would make the logging-off test see output.
        NetworkDebugLogger.disableDebugLogging();
    }

    /**
     * Only DEBUG entries are kept, so lines at other levels cannot shift the indexes the tests
     * assert.
     */
    private static List<String> adsDebugLines() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdLog.TAG)) {
            if (item.type == Log.DEBUG) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void debugLoggingJobLogsRequestAndResponseAsJsonEvents() {
        NetworkDebugLogger.enableDebugLogging(true);
        NetworkDebugLogger logger = new NetworkDebugLogger("token");
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "text/plain");
        logger.logFullRequest("http://127.0.0.1/ad", "POST", headers, "hi".getBytes());
        Map<String, List<String>> responseHeaders = new LinkedHashMap<>();
        responseHeaders.put("X-Id", Arrays.asList("1", "2"));
        logger.logConnectionResponse(responseHeaders, 404);

        List<String> lines = adsDebugLines();
        // Request, response and the error the 404 adds: three events, each between its markers.
        assertEquals(9, lines.size());
        assertEquals("GMA Debug BEGIN", lines.get(0));
        assertEquals("GMA Debug FINISH", lines.get(2));
        String request = lines.get(1);
        assertTrue(request, request.contains("\"event\":\"onNetworkRequest\""));
        // Only the prefix of the component name is fixed, and the rest is not asserted.
        assertTrue(request, request.contains("\"components\":[\"network_request_"));
        assertTrue(request, request.contains("\"uri\":\"http://127.0.0.1/ad\",\"verb\":\"POST\""));
        assertTrue(request, request.contains("{\"name\":\"Content-Type\",\"value\":\"text/plain\"}"));
        assertTrue(request, request.contains("\"body\":\"aGk="));
        String response = lines.get(4);
        assertTrue(response, response.contains("\"event\":\"onNetworkResponse\""));
        assertTrue(response, response.contains("\"code\":404"));
        // A header with two values becomes two name and value pairs, in list order.
        assertTrue(response, response.contains("{\"name\":\"X-Id\",\"value\":\"1\"},{\"name\":\"X-Id\",\"value\":\"2\"}"));
        assertTrue(lines.get(7), lines.get(7).contains("\"event\":\"onNetworkRequestError\""));
    }

    @Test
    public void debugLoggingOffLogsNothingAndLongMessagesAreChunked() {
        // Logging was never enabled in this test, so the request and message calls must write
        // nothing.
        NetworkDebugLogger logger = new NetworkDebugLogger("token");
        logger.logRequest("http://127.0.0.1/ad", "GET", null, null);
        logger.logMessage("body");
        assertTrue(adsDebugLines().isEmpty());

        char[] text = new char[9000];
        Arrays.fill(text, 'a');
        // This static call writes even with debug logging off. The 9000 characters split at 4000
        // give chunks of 4000, 4000 and 1000, each with the CONTENT prefix, and one more line
        // before and after them makes 5.
        NetworkDebugLogger.logLongMessage(new String(text));
        List<String> lines = adsDebugLines();
        assertEquals(5, lines.size());
        assertEquals("GMA Debug CONTENT " + new String(text, 0, 4000), lines.get(1));
        assertEquals("GMA Debug CONTENT " + new String(text, 0, 1000), lines.get(3));
    }

    @Test
    public void connectivityChangeReachesTheListenerOnTheMonitorsHandler() {
        Context context = RuntimeEnvironment.getApplication();
        int[] changes = new int[1];
        ConnectivityMonitor monitor = new ConnectivityMonitor(context, new Handler(Looper.getMainLooper()), () -> changes[0]++);
        // The receiver is called directly with the broadcast action, and the listener runs through
        // the monitor's handler, so the main looper is idled before counting.
        monitor.receiver.onReceive(context, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, changes[0]);
    }

    private static String readAll(UriDataSource source) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 3-byte buffer forces several reads, so the 4-byte body comes as 3 then 1, which the
        // interceptor logs as separate byte counts.
        byte[] buffer = new byte[3];
        for (int n; (n = source.read(buffer, 0, buffer.length)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void httpRequestBuilderPostsThenGetsWithHeadersFromTheStandIn() throws IOException {
        try (ContentServer server = new ContentServer()) {
            // The value given to setUrl is what the server receives as User-Agent.
            HttpRequestBuilder builder = new HttpRequestBuilder().setUrl("test-agent").setConnectTimeout(2000);
            // Entries in the cookie map are sent as request headers, so the GET later carries
            // X-Test with value yes.
            builder.cookies.backingMap.put("X-Test", "yes");
            List<String> events = new ArrayList<>();
            // Each callback appends a tag. The expected order shows onCancel's init first, then
            // onStart with network true, one onRetry per read with its byte count, and onFinish
            // last.
            builder.setInterceptor(new TransferCallback() {
                public void onStart(UriDataSource source, DataSpec spec, boolean network) { events.add("start " + network); }
                public void onFinish(UriDataSource source, DataSpec spec, boolean network) { events.add("finish"); }
                public void onRetry(UriDataSource source, DataSpec spec, boolean network, int bytes) { events.add("bytes " + bytes); }
                public void onCancel(UriDataSource source, DataSpec spec, boolean network) { events.add("init"); }
            });

            UriDataSource post = builder.getProvider();
            Uri uri = Uri.parse(server.url("/ad"));
            // A DataSpec with a body is sent as POST, and open returns 4, the length of the
            // response, which here is the posted body.
            assertEquals(4, post.open(new DataSpec(uri, "body".getBytes(), 0, 0, -1, null, 0)));
            assertEquals("body", readAll(post));
            assertEquals(Arrays.asList("POST"), post.getResponseHeaders().get("X-request-method"));
            post.close();
            assertEquals(Arrays.asList("init", "start true", "bytes 3", "bytes 1", "finish"), events);

            UriDataSource get = builder.getProvider();
            // No body makes a GET, and position 1 with length 2 becomes the Range header
            // bytes=1-2, so open returns 2 and the read gives od.
            assertEquals(2, get.open(new DataSpec(uri, null, 1, 1, 2, null, 0)));
            assertEquals("od", readAll(get));
            get.close();

            // The server keeps requests in arrival order, so index 0 is the POST and index 1 the
            // GET.
            ContentServer.Request first = server.requests.get(0);
            ContentServer.Request second = server.requests.get(1);
            assertEquals("POST", first.method);
            assertEquals("body", new String(first.body, "UTF-8"));
            assertEquals("GET", second.method);
            assertEquals(Arrays.asList("yes"), second.headers.get("X-Test"));
            assertEquals(Arrays.asList("test-agent"), second.headers.get("User-Agent"));
            assertEquals(Arrays.asList("bytes=1-2"), second.headers.get("Range"));
        }
    }

    @Test
    public void httpSourceReportsAnErrorStatusAndARefusedConnection() throws IOException {
        HttpRequestBuilder builder = new HttpRequestBuilder();
        try (ContentServer server = new ContentServer()) {
            try {
                // A 404 surfaces as HttpResponseException with the status in its message and the
                // response headers attached.
                builder.getProvider().open(new DataSpec(Uri.parse(server.url("/none")), null, 0, 0, -1, null, 0));
                fail();
            } catch (HttpResponseException e) {
                assertEquals("Response code: 404", e.getMessage());
                assertEquals(Arrays.asList("GET"), e.headers.get("X-request-method"));
            }
        }
        int port;
        // Binding port 0 and then closing the socket leaves a port that nothing listens on, so
        // connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        try {
            builder.getProvider().open(new DataSpec(Uri.parse("http://127.0.0.1:" + port + "/"), null, 0, 0, -1, null, 0));
            fail();
        } catch (HttpResponseException e) {
            // A refused connection must not be reported as a status error.
            fail();
        } catch (ExtractionException e) {
            assertTrue(e.getMessage().startsWith("Unable to connect to http://127.0.0.1:"));
            // The ExtractionException names the URL and keeps the ConnectException as its cause.
            assertTrue(e.getCause() instanceof java.net.ConnectException);
        }
    }

    @Test
    public void httpSourceSkipsToItsPositionWhenTheServerSendsTheWholeBody() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A server without range support answers 200 with the whole body.
        server.createContext("/ad", exchange -> {
            byte[] body = "content".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            UriDataSource source = new HttpRequestBuilder().getProvider();
            Uri uri = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/ad");
            // Position 3 is asked for against a 200 reply carrying all 7 bytes of content, so the
            // source skips 3 and open returns the 4 remaining, read as tent.
            assertEquals(4, source.open(new DataSpec(uri, null, 3, 3, -1, null, 0)));
            assertEquals("tent", readAll(source));
            source.close();
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void networkTypeFollowsTheDefaultNetworksTransports() {
        Context context = RuntimeEnvironment.getApplication();
        NetworkTransportTracker tracker = NetworkTransportTracker.create(context);
        // Before any network callback the tracker reports -1.
        assertEquals(-1L, tracker.getTransportType());
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(7);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The tracker's callbacks were registered by create, so the shadow's list of callbacks
        // reaches them.
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(manager).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, capabilities);
        }
        assertEquals(1L, tracker.getTransportType());
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // No new callback was sent, yet the value moves from 1 to 2 once VPN is added, so the
        // tracker reads the capabilities object it was given at query time.
        assertEquals(2L, tracker.getTransportType());
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        // Losing the network returns the tracker to -1.
        assertEquals(-1L, tracker.getTransportType());
    }

    @Test
    public void measurementInitializerPointsTheFlagStoreAtTheAppsFlags() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before the initializer runs.
        FlagsPrefs.getPrefs(context).edit().putBoolean("measurement_flag", true).commit();
        // get returns null, and its effect is to make the registry answer the flag with the stored
        // true.
        assertNull(new MeasurementInitializer(context).get());
        assertEquals(true, AdServiceRegistry.getInstance().get(FeatureFlags3.measurementFlag));
    }

    @Test
    public void offlinePingDatabaseTaskRunsEachFunctionOnTheOpenedDatabaseAndSwallowsItsFailure() {
        // A direct executor makes each runOnDatabase call finish before the next line.
        DatabaseTask task = new DatabaseTask(new PingDatabaseHelper(RuntimeEnvironment.getApplication()),
                new ListeningExecutorAdapter(Runnable::run, null));
        task.runOnDatabase(db -> {
            ((android.database.sqlite.SQLiteDatabase) db).execSQL("CREATE TABLE pings (url TEXT)");
            return null;
        });
        // This function throws, and the failure is swallowed, so later calls still run.
        task.runOnDatabase(db -> { throw new IllegalStateException("bad function"); });
        List<Long> counts = new ArrayList<>();
        task.runOnDatabase(db -> {
            counts.add(android.database.DatabaseUtils.queryNumEntries((android.database.sqlite.SQLiteDatabase) db, "pings"));
            return null;
        });
        // The table made by the first call exists and is empty, so the third call records a single
        // count of 0.
        assertEquals(List.of(0L), counts);
    }
}
