/*
 * Runs one end-to-end check of CUI monitoring. A settings response applied through
 * SettingsResponseParser is stored and queued as a monitoring event, and CuiMonitor.run posts the
 * queued batch to a local ContentServer. Flags stored in preferences switch monitoring on, sample
 * every session, stop timed pings and point the ping URL at the server. The static sampleDecision
 * is cleared before and after, so the sampling choice does not leak between tests. A failed post
 * must keep the batch, and a later successful one must empty it.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import adserver.ContentServer;
import ads.ServiceLocator;
import ads.core.AdSharedPreferenceManager;
import ads.SettingsResponseParser;

@RunWith(RobolectricTestRunner.class)
public class CuiMonitorJobTest {

    /**
     * Initialize's settings outcome is logged as a monitoring event and posted in the next CUI ping; a ping
     * that can't reach the server keeps the batch for the next one.
     */
    @Test
    public void settingsOutcomeGoesOutInTheCuiPing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Initialised before FlagsPrefs is written, so that the flag values below are the ones
        // read.
        FeatureFlags3.initialize(context);
        try (ContentServer server = new ContentServer()) {
            // A sample rate of 1.0 is stored as its raw long bits. Integer.MAX_VALUE as the
            // interval keeps timed pings from firing, so only the explicit run() calls send.
            FlagsPrefs.getPrefs(context).edit()
                    .putBoolean("gads:cui_monitoring_enabled", true)
                    .putLong("gads:cui_monitoring_session_sample_rate", Double.doubleToLongBits(1.0))
                    .putInt("cui_ping_interval_ms", Integer.MAX_VALUE)
                    .putString("cui_ping_url", server.url("/cui")).commit();
            // Cleared so the sample decision is made again under the 1.0 rate instead of reusing
            // another test's choice.
            CuiMonitor.sampleDecision = null;
            // The settings store is the same instance the parser writes into, loaded from the
            // "admob" preferences.
            AdSharedPreferenceManager store = (AdSharedPreferenceManager) ServiceLocator.getThreadPool().getCsiRequestSink();
            store.loadFromPreferences(context, "admob");
            CuiMonitor monitor = new CuiMonitor(context, VersionInfo.createDefault(), new HasherHolder(), new PingSender(), new Logger(), null);
            Request request = new DelegatingRequest(context, 5);
            request.start();
            request.setAdapterName("StubAdapter");

            new SettingsResponseParser(monitor, request).apply(new JSONObject()
                    .put("isSuccessful", true).put("appSettingsJson", "{\"ad_unit_id_settings\":[]}"));
            assertEquals("{\"ad_unit_id_settings\":[]}", store.getAppSettings().getJson());
            assertEquals(1, monitor.pingBuilder.size());

            // Closing the server right after creating it leaves a URL that cannot be reached.
            ContentServer gone = new ContentServer();
            gone.close();
            FlagsPrefs.getPrefs(context).edit().putString("cui_ping_url", gone.url("/cui")).commit();
            monitor.run();
            assertEquals(1, monitor.pingBuilder.size());

            FlagsPrefs.getPrefs(context).edit().putString("cui_ping_url", server.url("/cui")).commit();
            monitor.run();
            // The second run finds nothing queued, so the server still sees only one request.
            monitor.run();
            assertEquals(1, server.requests.size());
            ContentServer.Request ping = server.requests.get(0);
            assertEquals("POST", ping.method);
            assertEquals(Arrays.asList("application/x-protobuf"), ping.headers.get("Content-Type"));
            // ISO-8859-1 maps each byte to exactly one char, so strings inside the protobuf body
            // can be found with contains.
            String body = new String(ping.body, "ISO-8859-1");
            assertTrue(body.contains("StubAdapter"));
            assertTrue(body.contains(VersionInfo.createDefault().sdkVersion));
            assertTrue(body.contains(AdUtils2.md5Hex(context.getPackageName())));
            assertEquals(0, monitor.pingBuilder.size());
        } finally {
            CuiMonitor.sampleDecision = null;
        }
    }
}
